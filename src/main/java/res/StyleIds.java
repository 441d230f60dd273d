package res;

import com.br.mivedor.unseen.R;

/**
 * The library's styleable attributes.
 */
public final class StyleIds {
    public static final int[] NATIVE_AD_VIEW = R.styleable.CustomNativeAdView;
    public static final int NATIVE_AD_VIEW_TYPE = R.styleable.CustomNativeAdView_adViewType;

    private StyleIds() {
    }
}
