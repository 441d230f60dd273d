/*
 * Shows promoted-app icons inside this frame. Outside the editor, and only when ads are enabled,
 * loadPromoApps inflates the exit_promo layout into the view itself, collects its three icon
 * ImageViews and asks PromoLoader for promos. Items gathered in onItem are paired by index with
 * the icons once onComplete fires. Each icon is made visible only after Glide delivers its image,
 * which also makes the whole view visible. Clicking an icon records a click on its PromoApp.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import model.PromoApp;

import promo.PromoCallback;
import app.promo.PromoLoader;

import marketing.AdsConfig;
import com.br.mivedor.unseen.R;

public class ExitPromoView extends FrameLayout {
    /**
     * Keeps the constructor's context for inflation and for Glide's application context.
     */
    private Context context;
    /**
     * Icon slots are filled in the order icon1, icon2, icon3, and index i shows promoApps at index
     * i.
     */
    private List<ImageView> iconViews;
    private List<PromoApp> promoApps;
    private ViewGroup container;

    public ExitPromoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExitPromoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // In the editor the lists stay null and nothing loads, so only the layout preview appears.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.exit_promo, this, true);
        } else {
            iconViews = new ArrayList<>();
            promoApps = new ArrayList<>();
            // container is this same view: the layout is inflated into it, and it is made visible
            // when an icon's image loads.
            container = this;
            if (AdsConfig.adsEnabled) {
                loadPromoApps();
            }
        }

    }

    void loadPromoApps() {
        try {
            // Inflating with a parent returns that parent, so the cast yields this same
            // ExitPromoView and the icons are found among its new children.
            ExitPromoView view = (ExitPromoView) LayoutInflater.from(context).inflate(R.layout.exit_promo, container);

            iconViews.add(view.findViewById(R.id.icon1));
            iconViews.add(view.findViewById(R.id.icon2));
            iconViews.add(view.findViewById(R.id.icon3));


        } catch (Exception e) {
            // Inflation or lookup errors are only printed, and the promo request below still runs.
            e.printStackTrace();
        }

        // Images load only from onComplete, so icons are filled after the whole list has been
        // gathered, and no item is filtered here.
        PromoLoader.loadPromos(new PromoCallback<PromoApp>() {
            @Override
            public void onComplete() {
                loadImages();
            }

            @Override
            public void onItem(PromoApp item) {
                promoApps.add(item);
            }
        });
    }

    private void loadImages() {

        try {
            // The try wraps the whole loop, so an exception at one index stops the rest, while
            // images already requested for earlier icons still load.
            for (int i = 0; i < promoApps.size(); i++) {
                PromoApp app = promoApps.get(i);

                ImageView icon = iconViews.get(i);

                Glide.with(context.getApplicationContext()).load(app.getImageUrl())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide handle the failure itself, and this
                                // code never makes the icon visible.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Visibility is set only on success, so the container first
                                // appears when at least one image has loaded.
                                container.setVisibility(View.VISIBLE);
                                icon.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }).into(icon);

                // The click listener is attached whether or not the image ever loads.
                icon.setOnClickListener(v -> onPromoClick(app, v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The method is static, so the listener holds only the PromoApp; the clicked view is not used.
     */
    private static void onPromoClick(PromoApp promoApp, View v) {
        promoApp.recordClick();
    }

}
