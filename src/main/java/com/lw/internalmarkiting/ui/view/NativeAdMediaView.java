package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.lw.internalmarkiting.ads.AdRequests;

import f5.b_2;

import i9.LayoutIds;
import i9.AdsConfig;
import i9.ViewIds;

import s4.e_2;
import s4.m_2;
import s4.v_2;
import s4.w_2;

import w9.AdTracker;

/**
 * Loads a native ad with video options and fills a NativeAdView with its assets. Unlike the
 * container view, it also loads in edit mode when ads are enabled.
 */
public class NativeAdMediaView extends FrameLayout {

    public NativeAdMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAd(context);
    }

    private void populateAd(@NonNull final Context context, @NonNull final NativeAd nativeAd) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without attaching, so old children can be removed before the new ad
        // view is added.
        View view = inflater.inflate(LayoutIds.NATIVE_AD_MEDIA, this, false);
        NativeAdView adView = view.findViewById(ViewIds.AD_VIEW);
        bindAdViews(nativeAd, adView);
        // Clearing first ensures only the latest ad is shown.
        removeAllViews();
        AdTracker.track(this);
        addView(view);
    }

    private void bindAdViews(@NonNull NativeAd nativeAd, @NonNull NativeAdView adView) {

        // Each asset view must be registered before setNativeAd so that clicks and impressions are
        // attributed to it.
        adView.setVisibility(VISIBLE);

        MediaView mediaView = adView.findViewById(ViewIds.MEDIA);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(ViewIds.HEADLINE));
        adView.setBodyView(adView.findViewById(ViewIds.BODY));
        adView.setCallToActionView(adView.findViewById(ViewIds.CALL_TO_ACTION));
        adView.setIconView(adView.findViewById(ViewIds.ICON));
        adView.setPriceView(adView.findViewById(ViewIds.PRICE));
        adView.setStoreView(adView.findViewById(ViewIds.STORE));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        // Selected state lets a marquee-style headline scroll.
        adView.getHeadlineView().setSelected(true);

        // Missing optional assets use INVISIBLE rather than GONE, so the layout keeps its size.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // When the icon is null the attribution view is hidden, not the icon view.
        if (nativeAd.e() == null) {
            adView.findViewById(ViewIds.AD_ATTRIBUTION).setVisibility(GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.e().a());
            adView.findViewById(ViewIds.AD_ATTRIBUTION).setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        // setNativeAd must come after all asset views are bound.
        adView.setNativeAd(nativeAd);

        // The media content and its video controller are dereferenced without a null check.
        final v_2 mediaController = nativeAd.f().getVideoController();

        mediaController.b(new v_2.a_2() {
            @Override
            public void a() {
                super.a();
            }
        });

    }

    private void loadAd(@NonNull final Context context) {
        e_2.a_2 builder = new e_2.a_2(context, "ca-app-pub-0000000000000000/0000000000");
        builder.c(nativeAd -> populateAd(context, nativeAd));

        w_2 videoOptions = new w_2.a_2()
                .b(true)
                .a();

        b_2 adOptions = new b_2.a_2()
                .g(videoOptions)
                .a();

        builder.f(adOptions);

        // The listener callbacks only delegate to super or do nothing, so load errors are ignored.
        e_2 adLoader = builder.e(new s4.c_2() {
            @Override
            public void U() {
                super.U();
            }

            @Override
            public void o(m_2 loadAdError) {
            }

            @Override
            public void p() {
                super.p();
            }

            @Override
            public void t() {
                super.t();
            }
        }).a();

        adLoader.a(AdRequests.getAdRequest());
    }

    private void setupAd(@NonNull final Context context) {
        if (AdsConfig.ADS_ENABLED) {
            loadAd(context);
        }
    }
}
