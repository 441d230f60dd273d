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

    private LayoutIds() {
    }
}
