/*
 * Hosts a native ad rendered through NativeAdTemplateView. In the layout editor it only inflates
 * the template for preview. Otherwise, when ads are enabled, it requests a native ad. Once an ad
 * arrives, it inflates a new template, gives it a transparent background style and the ad,
 * prepares this container and adds the template as a child.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lw.internalmarkiting.ads.AdRequests;

import marketing.AdsConfig;
import com.br.mivedor.unseen.R;

import util.ViewUtils;

public class BigNativeSmallButtonView extends FrameLayout {
    public BigNativeSmallButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigNativeSmallButtonView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.native_ad_template, this, true);
        } else if (AdsConfig.adsEnabled) {
            loadAd(context);
        }
    }

    private void loadAd(Context context) {
        // The ad arrives asynchronously, and populateAd runs only when one loads, so a failed
        // request leaves the frame empty.
        new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(this::populateAd)
                .build()
                .loadAd(AdRequests.getAdRequest());
    }

    private void populateAd(NativeAd nativeAd) {
        // The template is inflated without a parent, so it is attached explicitly below, after the
        // container has been prepared.
        View adLayout = inflate(
                getContext(),
                R.layout.native_ad_template,
                null
        );
        NativeAdTemplateView templateView = adLayout.findViewById(R.id.template);
        NativeAdTemplateStyle styles = new NativeAdTemplateStyle.Builder()
                .withBackground(new ColorDrawable(Color.TRANSPARENT))
                .build();
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
        ViewUtils.prepareContainer(this);
        addView(adLayout);
    }
}
