/*
 * Keeps one rewarded ad in static state. loadIfEnabled starts a load only when ads are on; success
 * stores the ad and failure resets it to null.
 */
package com.lw.internalmarkiting.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import marketing.AdsConfig;

import com.google.android.gms.ads.LoadAdError;

public enum RewardedAdLoader {
    ;

    private static RewardedAd rewardedAd;

    /**
     * Package-private; only the load callbacks below call it.
     */
    static void setRewardedAd(RewardedAd rewardedAd) {
        RewardedAdLoader.rewardedAd = rewardedAd;
    }

    public static void loadIfEnabled() {
        if (AdsConfig.adsEnabled) {
            loadRewardedAd();
        }
    }

    private static void loadRewardedAd() {
        // Each call starts a new load with the shared request. Its result replaces the stored ad,
        // and a failure discards even an ad that loaded earlier.
        RewardedAd.load(
                AdsConfig.getContext(),
                "YOUR_REWARDED_AD_UNIT_ID",
                AdRequests.getAdRequest(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        setRewardedAd(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        setRewardedAd(null);
                    }
                });
    }

}
