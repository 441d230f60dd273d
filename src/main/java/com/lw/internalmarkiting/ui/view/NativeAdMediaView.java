/*
 * Requests a native ad whose video starts muted, then fills a NativeAdView from the
 * native_ad_media layout and swaps it in as this view's only child. loadAd builds and sends the
 * request. populateAd inflates the layout and replaces the old content. bindAdViews registers each
 * asset view with the NativeAdView, fills it, and then hands over the ad.
 */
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

import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.br.mivedor.unseen.R;
import marketing.AdsConfig;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import util.ViewUtils;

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
        // Passing this as the parent with attachToRoot false keeps the layout's own layout params,
        // which addView applies later.
        View view = inflater.inflate(R.layout.native_ad_media, this, false);
        NativeAdView adView = view.findViewById(R.id.ad_view);
        bindAdViews(nativeAd, adView);
        // Clears any earlier ad, so a second load replaces the first instead of stacking.
        removeAllViews();
        ViewUtils.prepareContainer(this);
        addView(view);
    }

    private void bindAdViews(@NonNull NativeAd nativeAd, @NonNull NativeAdView adView) {

        adView.setVisibility(VISIBLE);

        MediaView mediaView = adView.findViewById(R.id.media);
        // Each asset view is registered with the NativeAdView so the SDK can link clicks and
        // impressions to it. The casts below expect headline, body, price and store to be
        // TextViews, call_to_action a Button and icon an ImageView.
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.headline));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setPriceView(adView.findViewById(R.id.price));
        adView.setStoreView(adView.findViewById(R.id.store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A TextView needs the selected state for marquee scrolling if its layout uses that
        // ellipsize mode.
        adView.getHeadlineView().setSelected(true);

        if (nativeAd.getBody() == null) {
            // Missing text assets become INVISIBLE, which keeps their space so the layout does not
            // shift. A missing icon below becomes GONE and gives up its space.
            adView.getBodyView().setVisibility(INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // Called after every asset view is registered and filled, so the SDK gets the complete
        // view along with the ad.
        adView.setNativeAd(nativeAd);

        // An ad without media content has no video to follow.
        if (nativeAd.getMediaContent() == null) return;
        final VideoController mediaController = nativeAd.getMediaContent().getVideoController();

        mediaController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

    }

    private void loadAd(@NonNull final Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
        // The lambda captures the constructor's context for inflating the ad layout.
        builder.forNativeAd(nativeAd -> populateAd(context, nativeAd));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        }).build();

        adLoader.loadAd(AdRequests.getAdRequest());
    }

    private void setupAd(@NonNull final Context context) {
        // With ads disabled no request is made and the view stays empty.
        if (AdsConfig.adsEnabled) {
            loadAd(context);
        }
    }
}
