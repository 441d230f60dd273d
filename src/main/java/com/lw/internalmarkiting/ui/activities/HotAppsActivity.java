/*
 * Lists promoted apps through a bound adapter. start() passes a video-ad flag in the intent, and
 * setupViews copies it into the binding. setupViews also sets the toolbar up with up navigation
 * and asks PromoLoader for hot apps, which arrive one item at a time.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import adapter.PromoAppAdapter;

import bindings.ActivityHotAppsBinding;

import model.PromoApp;

import promo.PromoCallback;
import app.promo.PromoLoader;
import logging.Logger;

import com.br.mivedor.unseen.R;

public class HotAppsActivity extends BaseActivity<ActivityHotAppsBinding> {


    /**
     * The flag travels as the EXTRA_VIDEO_AD boolean; setupViews reads a missing extra as false.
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
        return R.layout.activity_hot_apps;
    }

    @Override
    protected void setupViews() {

        boolean isVideoAd = getIntent().getBooleanExtra("EXTRA_VIDEO_AD", false);

        // The toolbar must become the support action bar before getSupportActionBar can return it
        // for the up-button setup below.
        setSupportActionBar(binding.toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
        }

        final PromoAppAdapter adapter = new PromoAppAdapter();
        binding.setAdapter(adapter);
        binding.setVideoAd(isVideoAd);
        // Only valid items reach the adapter; the progress bar hides on the first item of any kind,
        // or at the end of an empty list.
        PromoLoader.loadHotApps(new PromoCallback<PromoApp>() {
            @Override
            public void onComplete() {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onItem(PromoApp item) {
                Logger.log("Promo Apps : %s", item);
                if (item.isValid()) {
                    adapter.add(item);
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });


    }
}
