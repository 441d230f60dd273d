/*
 * Wraps an anchored adaptive banner in a FrameLayout. When ads are enabled, the constructor
 * creates an AdView sized to the screen width, loads it with the shared request and adds it as a
 * child. When ads are disabled, the frame stays empty.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.lw.internalmarkiting.ads.AdRequests;

import marketing.AdsConfig;

public class AdaptiveBannerView extends FrameLayout {
    public AdaptiveBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBanner(context);
    }

    private void loadBanner(Context context) {
        if (AdsConfig.adsEnabled) {
            BaseAdView adView = new AdView(context);
            // The ad size must be set before loadAd is called; it comes from the current
            // orientation and the width in dp.
            adView.setAdSize(getAdSize());
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.loadAd(AdRequests.getAdRequest());
            addView(adView);
        }
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    private AdSize getAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), getAdWidth());
    }

    private int getAdWidth() {
        DisplayMetrics metrics = getDisplayMetrics();
        // The adaptive size API takes a width in dp, so pixels are divided by density; for
        // example, 1080 px at density 2.625 gives 411 after truncation.
        return (int) (metrics.widthPixels / metrics.density);
    }

    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
