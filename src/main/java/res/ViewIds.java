package res;

import com.br.mivedor.unseen.R;

/**
 * The view ids the library's views look up, by the names they use.
 */
public final class ViewIds {
    public static final int TEMPLATE = R.id.template;
    public static final int AD_VIEW = R.id.ad_view;
    public static final int MEDIA = R.id.media;
    public static final int HEADLINE = R.id.headline;
    public static final int BODY = R.id.body;
    public static final int CALL_TO_ACTION = R.id.call_to_action;
    public static final int ICON = R.id.icon;
    public static final int PRICE = R.id.price;
    public static final int STAR_RATING = R.id.star_rating;
    public static final int STORE = R.id.store;
    public static final int ADVERTISER = R.id.advertiser;
    public static final int AD_ATTRIBUTION = R.id.ad_attribution;
    public static final int CANCEL_BUTTON = R.id.cancelButton;
    public static final int EXIT_BUTTON = R.id.exitButton;
    public static final int ICON_1 = R.id.icon1;
    public static final int ICON_2 = R.id.icon2;
    public static final int ICON_3 = R.id.icon3;
    public static final int POP_IMAGE = R.id.popImage;
    public static final int POP_CONTAINER = R.id.popContainer;

    private ViewIds() {
    }
}
