package com.lw.internalmarkiting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import adapter.PromoAppAdapter;

import binding.ActivityHotAppsBinding;

import model.PromoApp;

import promo.PromoCallback;
import promo.PromoLoader;

import res.LayoutIds;

public class HotAppsActivity extends BaseActivity<ActivityHotAppsBinding> {


    /**
     * The flag is read back in setupViews under the same extra key.
     */
    public static void start(Context context, boolean videoAd) {
        Intent intent = new Intent(context, HotAppsActivity.class);
        intent.putExtra("EXTRA_VIDEO_AD", videoAd);
        context.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.HOT_APPS;
    }

    @Override
    protected void setupViews() {

        boolean isVideoAd = getIntent().getBooleanExtra("EXTRA_VIDEO_AD", false);

        setSupportActionBar(binding.toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.r(true);
            actionbar.s(true);
        }

        final PromoAppAdapter adapter = new PromoAppAdapter();
        binding.setAdapter(adapter);
        binding.setVideoAd(isVideoAd);
        // Only valid items reach the adapter, yet the progress bar hides on the first item of any
        // kind; with zero items it stays visible.
        PromoLoader.loadHotApps(new PromoCallback<PromoApp>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onItem(PromoApp item) {
                xb.a_2.b("Promo Apps : %s", item);
                if (item.isValid()) {
                    adapter.add(item);
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });


    }
}
