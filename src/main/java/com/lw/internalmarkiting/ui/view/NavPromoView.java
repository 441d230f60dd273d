/*
 * Shows one promo app in a navigation row. After the view subscribes through PromoEvents with a
 * PromoViewListener, a promo passed to handlePromo is bound into the layout, its container is made
 * visible and its image is loaded into promoIcon.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import marketing.AdsConfig;
import com.br.mivedor.unseen.R;

import model.PromoApp;

import bindings.ItemNavAdBinding;

import r9.PromoEvents;

import x9.PromoViewListener;

/**
 * Navigation promo row. It is bound and subscribed only when ads are enabled; with ads disabled
 * binding is null and the setters do nothing.
 */
public class NavPromoView extends FrameLayout {
    private ItemNavAdBinding binding;

    public NavPromoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavPromoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            // In the editor the raw layout is inflated for preview; inflate returns this view,
            // which is made visible.
            getInflater().inflate(R.layout.item_nav_ad, this, true).setVisibility(VISIBLE);
        } else if (AdsConfig.adsEnabled) {
            binding = ItemNavAdBinding.inflate(getInflater(), this, true);
            subscribe();
        }
    }

    private LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    private void subscribe() {
        // The listener receives this view. handlePromo is the public entry that reaches the
        // private showPromo.
        PromoEvents.subscribe(new PromoViewListener(this));
    }

    private void showPromo(PromoApp promo) {
        // An invalid promo is ignored and leaves the row as it was, so a later valid promo can
        // still be shown.
        if (promo.isValid()) {
            binding.setPromo(promo);
            binding.promoContainer.setVisibility(VISIBLE);
            binding.promoIcon.loadImage(promo.getImageUrl());
        }
    }

    public void setColor(@ColorRes int colorResource) {
        if (binding == null) return;
        int color = ContextCompat.getColor(getContext(), colorResource);
        // Only the text colour changes; no drawable tint is applied here.
        binding.promoText.setTextColor(color);
    }

    public static void handlePromo(NavPromoView navPromoView, PromoApp promo) {
        // Static, so code outside the class can forward a promo to a given row.
        navPromoView.showPromo(promo);
    }

    public void setTypeFace(int style) {
        if (binding == null) return;
        Typeface typeface = binding.promoText.getTypeface();
        binding.promoText.setTypeface(typeface, style);
    }
}
