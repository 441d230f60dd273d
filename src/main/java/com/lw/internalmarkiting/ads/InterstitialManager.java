/*
 * Keeps a single interstitial ad in static state and shows it behind a short progress dialog.
 * loadAd stores the result, or clears it on failure. showAdThen runs the callback at once when ads
 * are off or no ad is held; otherwise it attaches full-screen callbacks, shows a dialog that
 * cannot be cancelled, and 700 ms later dismisses the dialog and shows the ad. Dismissal clears
 * state, preloads the next ad and runs the callback. A failed show clears state and runs the
 * callback without reloading.
 */
package com.lw.internalmarkiting.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import marketing.AdCompletionCallback;
import marketing.AdsConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public enum InterstitialManager {
    /**
     * An empty constant list means the enum has no instances and serves only as a holder for
     * static members.
     */
    ;

    private static InterstitialAd interstitialAd;
    /**
     * Set true only by a successful load. It is cleared on load failure, on dismissal and on a
     * failed show, but not when the ad is shown.
     */
    private static boolean loaded;
    private static ProgressDialog progressDialog;

    static void setLoaded(boolean loaded) {
        InterstitialManager.loaded = loaded;
    }

    static void setInterstitialAd(InterstitialAd interstitialAd) {
        InterstitialManager.interstitialAd = interstitialAd;
    }

    static void preloadAd() {
        loadAd();
    }

    public static void loadIfEnabled() {
        if (AdsConfig.adsEnabled) {
            loadAd();
        }
    }

    private static void dismissProgressAndShow(Activity from){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        // Runs after the delay, so an earlier request may already have shown and cleared the ad.
        if (interstitialAd != null) {
            // The ad is shown over the activity that made the request, after the dialog is gone.
            interstitialAd.show(from);
        }
    }

    private static void loadAd() {
        // Each call starts a separate load. Whichever callback finishes last decides the stored ad
        // and flag.
        InterstitialAd.load(
                AdsConfig.getContext(),
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                AdRequests.getAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        setInterstitialAd(ad);
                        setLoaded(true);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        setInterstitialAd(null);
                        setLoaded(false);
                    }
                });
    }

    public static void showAd(Activity from) {
        showAdThen(from, null);
    }

    public static void showAdThen(Activity from, AdCompletionCallback callback) {

        // With no ad ready a load is started (only while ads are on) and the callback runs at once,
        // so the caller is never kept waiting.
        if (!AdsConfig.adsEnabled ||
                interstitialAd == null) {
            loadIfEnabled();
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        // Each request replaces the callback, so only the latest caller's callback receives the
        // events.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                setInterstitialAd(null);
                setLoaded(false);
                preloadAd();
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                setInterstitialAd(null);
                setLoaded(false);
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Only the reference is cleared here, while loaded stays true. A request made
                // while the ad is on screen therefore takes the early branch above and gets its
                // callback at once.
                setInterstitialAd(null);
            }
        });

        try {
            // With an ad held but the flag false, nothing is shown and the callback runs at once.
            if (loaded) {
                showProgressDialog(from);
                // The no-argument Handler binds to the calling thread's Looper, so this call must
                // come from a thread that has one, such as the main thread.
                new Handler().postDelayed(() -> dismissProgressAndShow(from), 700);
            } else if (callback != null) {
                callback.onComplete();
            }
        } catch (Exception e) {
            // If showing the dialog or posting the task throws, the callback still runs so that
            // the caller is not left waiting.
            if (callback != null) {
                callback.onComplete();
            }
            e.printStackTrace();
        }

    }

    private static void showProgressDialog(Activity from) {
        // A dialog of an earlier request still waiting goes before the new one takes its place.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The dialog is created for the requesting activity.
        progressDialog = new ProgressDialog(from);
        progressDialog.setMessage("Ad is Loading ....");
        // The dialog cannot be cancelled, so it only goes away in dismissProgressAndShow or when a
        // later request replaces it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

}
