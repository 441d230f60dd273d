package res;

import com.br.mivedor.unseen.R;

/**
 * The library's layouts, by the names its views use.
 */
public final class LayoutIds {
    public static final int NATIVE_AD_SMALL = R.layout.native_ad_small;
    public static final int NATIVE_AD_MEDIUM = R.layout.native_ad_medium;
    public static final int BIG_NATIVE_TEMPLATE = R.layout.native_ad_template;
    public static final int NATIVE_AD_TEMPLATE = R.layout.native_ad_template;
    public static final int NATIVE_AD_CONTAINER = R.layout.native_ad_template;
    public static final int NATIVE_AD_MEDIA = R.layout.native_ad_media;
    public static final int EXIT = R.layout.activity_exit;
    public static final int HOT_APPS = R.layout.activity_hot_apps;
    public static final int INTERSTITIAL = R.layout.activity_interstitial;
    public static final int EXIT_PROMO = R.layout.exit_promo;
    public static final int HOT_PROMO = R.layout.layout_hot_promo;
    public static final int NAV_PROMO = R.layout.item_nav_ad;
    public static final int POP_AD = R.layout.layout_internal_promo;

    private LayoutIds() {
    }
}
