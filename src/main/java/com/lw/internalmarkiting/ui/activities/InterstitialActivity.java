/*
 * Shows an in-house promo chosen by PromoManager.getBestPromo, bound together with an empty
 * callback object. The close button and the back key both go through closeAd, which notifies
 * PromoManager's listener before finishing. The listener is therefore told about every dismissal
 * by either route.
 */
package com.lw.internalmarkiting.ui.activities;

import android.view.View;
import android.view.Window;

import com.lw.internalmarkiting.ads.PromoManager;

import bindings.ActivityInterstitialBinding;

import com.br.mivedor.unseen.R;

public class InterstitialActivity extends BaseActivity<ActivityInterstitialBinding> {
    @Override
    protected void beforeCreate() {
        super.beforeCreate();
        // Window features must be requested before content is set, which is why this runs in
        // beforeCreate. Touches outside the window do not dismiss it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interstitial;
    }

    @Override
    protected void setupViews() {
        binding.setPromoApp(PromoManager.getBestPromo());
        binding.setCallback(new EmptyCallback());
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        closeAd();
    }

    private void closeAd() {
        PromoManager.notifyListener();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }

    public static class EmptyCallback {

    }
}
