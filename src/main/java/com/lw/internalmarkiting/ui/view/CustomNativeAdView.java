/*
 * Renders a native ad in one of two layouts chosen by the adViewType XML attribute. init first
 * reads the attribute into layoutResId, because both the editor preview and the loaded ad inflate
 * that layout. It then either inflates the layout for the preview or, when ads are enabled,
 * requests a native ad with muted video. When an ad loads, inflateAd builds a NativeAdView from
 * the layout, fills its asset views, clears this frame and adds it. A failed load leaves the frame
 * as it was.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lw.internalmarkiting.ads.AdRequests;

import marketing.AdsConfig;
import com.br.mivedor.unseen.R;

import util.ViewUtils;

public class CustomNativeAdView extends FrameLayout {
    /**
     * Holds the layout resource chosen from adViewType; it stays 0 when the attribute holds a
     * value other than 1, 2 or 3.
     */
    private int layoutResId;

    public CustomNativeAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs) {
        applyStyleAttributes(context, attrs);
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(layoutResId, this, true);
        } else if (AdsConfig.adsEnabled) {
            loadNativeAd(context);
        }
    }

    private void applyStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomNativeAdView,
                0,
                0
        );
        int style;
        try {
            // 2 is the default when the attribute is absent. The finally block recycles the
            // TypedArray even if getInt throws.
            style = typedArray.getInt(R.styleable.CustomNativeAdView_adViewType, 2);
        } finally {
            typedArray.recycle();
        }
        // 1 selects the small layout, while 2 and 3 both select the medium one; for example,
        // adViewType=3 in XML still gets native_ad_medium.
        switch (style) {
            case 1:
                layoutResId = R.layout.native_ad_small;
                break;
            case 3:
            case 2:
                layoutResId = R.layout.native_ad_medium;
                break;
        }
    }

    private void loadNativeAd(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
        // The lambda captures the constructor's context, so the ad layout inflates with the same
        // context and theme as the preview.
        builder.forNativeAd(nativeAd -> inflateAd(context, nativeAd));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // The failure override only delegates to the default, so a failed load changes nothing in
        // this view.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        };
        builder.withAdListener(adListener).build().loadAd(AdRequests.getAdRequest());
    }
    private void inflateAd(Context context, NativeAd nativeAd) {
        // With no parent, the root's XML layout params are not applied. The layout's root must be
        // a NativeAdView, or the cast throws.
        NativeAdView view = (NativeAdView) LayoutInflater.from(context).inflate(layoutResId, null);
        populateNativeAdView(nativeAd, view);
        // Clearing first removes the editor preview or an earlier ad, so a newer ad replaces the
        // old one instead of stacking on it.
        removeAllViews();
        ViewUtils.prepareContainer(this);
        addView(view);
    }
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Set the ad asset views.
        adView.setHeadlineView(adView.findViewById(R.id.headline));
        // The body, call-to-action, icon, star-rating and advertiser views must exist in the
        // chosen layout, because the code below uses them without null checks; only a missing
        // headline view is tolerated.
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));
        // The price and store views are registered with the NativeAdView, but this method never
        // fills them.
        adView.setPriceView(adView.findViewById(R.id.price));
        adView.setStarRatingView(adView.findViewById(R.id.star_rating));
        adView.setStoreView(adView.findViewById(R.id.store));
        adView.setAdvertiserView(adView.findViewById(R.id.advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
        }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // A missing body or call to action becomes INVISIBLE and keeps its space. A missing
            // icon, rating or advertiser becomes GONE and collapses.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                // The callback only calls through to the default onVideoEnd, so the end of a video
                // has no visible effect in this view.
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
}
