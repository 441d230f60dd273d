/*
 * Loads an app open ad and shows it when the app process comes to the foreground. init must run
 * first: it stores the config application and the exclusion list, registers this object for
 * activity callbacks, and adds a process lifecycle observer whose onStart calls showAdIfAvailable.
 * Activity start and resume callbacks keep currentActivity on the latest visible activity, which
 * the show path uses for the exclusion check and as the host. fetchAd caches at most one ad and
 * records its load time; isAdAvailable treats that ad as usable for four hours. Dismissing the ad
 * clears it and fetches the next one.
 */
package com.lw.internalmarkiting.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import marketing.AdsConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import logging.Logger;

import java.util.Date;
import java.util.List;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds simple class names, compared with getSimpleName of the current activity.
     */
    private List<String> excludedActivities;

    /**
     * Null until a load succeeds, and null again after the ad is dismissed.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Set on every activity start and resume, and cleared only when that same activity is
     * destroyed.
     */
    private Activity currentActivity;

    private AdsConfig application;
    /**
     * Static, so the flag is shared by every instance. It is true from the moment the ad is shown
     * until it is dismissed.
     */
    private static boolean showingAd = false;
    /**
     * Epoch milliseconds of the last successful load; 0 before any load.
     */
    private long loadTime = 0;


    public AppOpenManager() {
        Logger.log("AppOpenManager Constructor");
    }

    /** Check if ad was loaded less than n hours ago. */
    private boolean isLoadedWithin(long n) {
        // For example, an ad loaded three hours ago gives 10,800,000 ms, which is under 4 ×
        // 3,600,000 = 14,400,000, so the result is true. At exactly four hours the strict
        // comparison returns false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * n));
    }

    /*
    -----------------------------------------------------------------------------------------------------------
    ----------------------------------------- AD Fetch/Verify Functions ---------------------------------------
    -----------------------------------------------------------------------------------------------------------
     */

    /**
     * Request an ad
     */
    public void fetchAd() {
        Logger.log("fetchAd");
        // With ads off nothing is requested, so the ad stays null and isAdAvailable stays false.
        if (!AdsConfig.adsEnabled) return;
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        Logger.log("onAppOpenAdLoaded");
                        // A later successful load replaces both the ad and its timestamp, which
                        // restarts the four-hour window.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override

                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        Logger.log("onAppOpenAdFailedToLoad");
                    }
                };
        AdRequest request = AdRequests.getAdRequest();
        // The load uses the shared request from AdRequests and asks for a portrait ad.
        AppOpenAd.load(application, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        Logger.log("isAdAvailable");
        // Both conditions must hold. A cached ad older than four hours counts as missing, so the
        // next fetchAd replaces it.
        return appOpenAd != null && isLoadedWithin(4);
    }

    /*
    -----------------------------------------------------------------------------------------------------------
    ----------------------------------------- Constructor Functions ---------------------------------------
    -----------------------------------------------------------------------------------------------------------
     */
    public void init(AdsConfig application, List<String> excludedActivities) {

        Logger.log("AppOpenManager Constructor");
        this.application = application;
        // Registration starts the activity callbacks below, which supply currentActivity to
        // showAdIfAvailable.
        this.application.registerActivityLifecycleCallbacks(this);
        // Holds simple class names of activities over which the ad must never appear; set before
        // the observer is added, which calls onStart at once when the process is already started.
        this.excludedActivities = excludedActivities;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                // Only onStart adds behaviour; the other overrides defer to the interface
                // defaults. The process owner fires onStart when the app as a whole comes to the
                // foreground, not on each activity start.
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                Logger.log("onStart");

                showAdIfAvailable();

            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });

    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        Logger.log("showAdIfAvailable");

        // The exclusion loop reads currentActivity, which is null before any activity has started
        // and once the current one is destroyed.
        if (!AdsConfig.adsEnabled) return;
        // If the current activity's simple name matches an entry, the method returns before
        // fetchAd, so no load starts from an excluded screen.
        for (int i=0; i < excludedActivities.size(); i++) {
            if ( this.currentActivity.getClass().getSimpleName().equals(excludedActivities.get(i) ) ) {
                return;
            }
        }
        // If the app open ad is already showing, do not show the ad again.
        if (showingAd || !isAdAvailable()) {
            Logger.log("Can not show ad.");
            // While an unexpired ad is cached, fetchAd returns early. This call therefore loads
            // only when the ad is missing or stale.
            fetchAd();
            return;
        }
        Logger.log("Will show ad.");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        Logger.log("onAdDismissedFullScreenContent.");
                        // The ad is cleared before fetchAd so that its availability check does not
                        // stop the new load.
                        appOpenAd = null;
                        showingAd = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Logger.log("onAdFailedToShowFullScreenContent.");
                        // Called when fullscreen content failed to show.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Logger.log("onAdShowedFullScreenContent.");
                        // Called when fullscreen content is shown.
                        showingAd = true;
                    }
                };
        // The callback is attached before show so that the dismiss and show events reach the
        // handlers above.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // The ad is displayed over whichever activity last started or resumed.
        appOpenAd.show(currentActivity);
    }


    // ############################ Activity Life Cycles Functions ###########################################
    // ######################################################################################################
    // ######################################################################################################
    // ######################################################################################################

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.log("onActivityCreated : %s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log("onActivityDestroyed : %s", activity.getClass().getSimpleName());

        // The field is cleared only for the tracked activity, because a newer activity may already
        // have replaced it when it started.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.log("onActivityPaused : %s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.log("onActivityResumed : %s", activity.getClass().getSimpleName());
        // Resume and start both set the field, so it follows the most recent foreground activity.
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Logger.log("onActivitySaveInstanceState : %s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.log("onActivityStarted : %s", activity.getClass().getSimpleName());
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.log("onActivityStopped : %s", activity.getClass().getSimpleName());
    }


}
