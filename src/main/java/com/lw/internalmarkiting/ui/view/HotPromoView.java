/*
 * Shows a promo entry whose visibility follows a live count from PromoEvents, and opens
 * HotAppsActivity when tapped, optionally after an interstitial ad. Outside the layout editor the
 * constructor inflates a data binding. When ads are enabled it also registers a listener whose
 * onLoaded step subscribes to count changes and attaches the click listener. showIntersAd and
 * showVideoAd are read at tap time, so their setters can run any time before a tap.
 */
package com.lw.internalmarkiting.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lw.internalmarkiting.ads.InterstitialManager;
import com.lw.internalmarkiting.ui.activities.HotAppsActivity;

import marketing.AdsConfig;
import com.br.mivedor.unseen.R;

import model.PromoApp;

import bindings.LayoutHotPromoBinding;

import r9.PromoCallback;
import r9.PromoEvents;

public class HotPromoView extends FrameLayout {
    protected boolean showIntersAd, showVideoAd;
    private LayoutHotPromoBinding binding;
    private Activity activity;

    public HotPromoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotPromoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean isInEditMode = isInEditMode();

        LayoutInflater inflater = LayoutInflater.from(context);
        if (isInEditMode) {
            // Editor preview only: there is no binding and no event subscription. Inflating with
            // attachToRoot true returns this view itself, so the whole view is made visible in the
            // preview.
            inflater.inflate(R.layout.layout_hot_promo, this, true).setVisibility(VISIBLE);
        } else {
            binding = LayoutHotPromoBinding.inflate(inflater, this, true);
            if (AdsConfig.adsEnabled) {
                PromoEvents.addListener(new PromoCallback<PromoApp>() {
                    @Override
                    public void onLoaded() {
                        setupPromo();
                    }

                    @Override
                    public void onResult(@NonNull PromoApp promo) {
                    }
                });
            }
        }
    }

    private void setupPromo() {
        observeCount();
    }

    private void observeCount() {
        // Each emitted count goes to updateVisibility. The click listener is attached in the same
        // step, so the container has no click handling until promos have loaded.
        PromoEvents.observeCount(this::updateVisibility);
        setClickListener();
    }

    private void updateVisibility(final int count) {
        // A count of 0 or below hides the container and gives up its space. A count of 3 stores 3
        // in the binding and shows the container.
        if (count > 0) {
            binding.setCount(count);
            binding.promoContainer.setVisibility(VISIBLE);
        } else {
            binding.promoContainer.setVisibility(GONE);
        }
    }

    private void tintDrawables(@NonNull final AppCompatTextView textView, @ColorInt final int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // SRC_ATOP keeps each drawable's shape and alpha but paints it in the given
                // colour. Empty compound slots come back as null and are skipped.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    protected void setClickListener() {
        binding.promoContainer.setOnClickListener(clickListener);
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Context context = v.getContext();
            // The interstitial shows over the activity that holds this view.
            if (showIntersAd) {
                // The context is cast to Activity, so the view must sit in an activity context.
                // HotAppsActivity is started from the callback handed to showAdThen rather than
                // right away.
                InterstitialManager.showAdThen((Activity) context, () -> openHotApps(context));
            } else {
                HotAppsActivity.start(context, showVideoAd);
            }
        }

        private void openHotApps(@NonNull final Context context) {
            HotAppsActivity.start(context, showVideoAd);
        }
    };

    public void setIconColor(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        // The binding is assigned only outside edit mode, and the other setters below also use it.
        tintDrawables(binding.promoText, color);
    }

    public void setShowIntersAd(boolean showIntersAd) {
        this.showIntersAd = showIntersAd;
    }

    public void setShowVideoAd(boolean showVideoAd) {
        if (AdsConfig.adsEnabled) {
            // With ads disabled the call is ignored and showVideoAd keeps its current value.
            this.showVideoAd = showVideoAd;
        }
    }

    public void setTextColor(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        binding.promoText.setTextColor(color);
        // The text and its compound icons get the same colour, whereas setIconColor tints only the
        // icons.
        tintDrawables(binding.promoText, color);
    }

    public void setTypeFace(int style) {
        Typeface typeface = binding.promoText.getTypeface();
        // Keeps the current typeface family and changes only its style, for example Typeface.BOLD.
        binding.promoText.setTypeface(typeface, style);
    }
}
