/*
 * Loads a native ad and renders it through NativeAdTemplateView with a transparent background,
 * adding the result as a child. In the layout editor it only inflates the template as a preview.
 * At runtime nothing loads unless ads are enabled.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lw.internalmarkiting.ads.AdRequests;

import marketing.AdsConfig;
import com.br.mivedor.unseen.R;

import com.google.android.gms.ads.AdLoader;

import util.ViewUtils;

public class NativeAdContainerView extends FrameLayout {

    public NativeAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean isInEditMode = isInEditMode();

        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.native_ad_template, this, true);
            // Returning here keeps the editor from starting an ad request.
            return;
        }

        if (AdsConfig.adsEnabled) {
            loadAd(context);
        }

    }

    private void loadAd(@NonNull final Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
        // populateTemplate runs for each native ad the loader delivers.
        builder.forNativeAd(this::populateTemplate)
                .build()
                .loadAd(AdRequests.getAdRequest());
    }

    private void populateTemplate(@NonNull final NativeAd nativeAd) {
        // With a null root, the template root's own layout attributes are ignored, and addView
        // gives it this FrameLayout's default layout params.
        View view = FrameLayout.inflate(getContext(), R.layout.native_ad_template, null);
        NativeAdTemplateView templateView = view.findViewById(R.id.template);
        templateView.setStyles(new NativeAdTemplateStyle.Builder().withBackground(new ColorDrawable(Color.TRANSPARENT)).build());
        templateView.setNativeAd(nativeAd);
        ViewUtils.prepareContainer(this);
        addView(view);
    }
}
