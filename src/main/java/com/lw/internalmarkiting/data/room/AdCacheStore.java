/*
 * Serves cached promo ads from the Room database through the AdStorage interface. Each call goes
 * straight to the PromoAppDao on the caller's thread and reports its result through the callback
 * before returning. The count from reportCount includes only entries that pass isValid(). loadAds
 * reports the DAO's own count and then hands over every stored entry, valid or not, before calling
 * onComplete.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;
import android.os.Build;

import dao.AdStorage;

import logging.Logger;
import model.PromoApp;

import promo.CountCallback;
import promo.PromoCallback;

public class AdCacheStore implements AdStorage {
    private final AppDataBase database;

    public AdCacheStore(Context context) {
        database = AppDataBase.getDatabase(context);

    }

    /**
     * Counts the package's stored entries that pass isValid(); for example, three rows with one
     * invalid give 2.
     */
    private int countMatching(String packageName) {
        // A plain loop: the stream API needs API 24.
        int count = 0;
        for (PromoApp promoApp : database.getPromoDao().getApps(packageName)) {
            if (promoApp.isValid()) count++;
        }
        return count;
    }

    @Override
    public void removeByPackage(String packageName) {
        database.getPromoDao().delete(packageName);
    }

    @Override
    public void reportCount(String packageName, CountCallback callback) {
        callback.onCount(countMatching(packageName));
    }

    @Override
    public void loadAds(String packageName, PromoCallback<PromoApp> callback) {
        // onCount is always sent before any onItem, and it carries the DAO's getCount result
        // rather than the filtered count from countMatching.
        callback.onCount(database.getPromoDao().getCount(packageName));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            database.getPromoDao().getApps(packageName).forEach(callback::onItem);
        } else {
            for (PromoApp promoApp : database.getPromoDao().getApps(packageName)) {
                callback.onItem(promoApp);
            }
        }
        callback.onComplete();
    }

    @Override
    public void saveAd(PromoApp promoApp) {
        Logger.log("Saving : %s", promoApp);
        database.getPromoDao().insert(promoApp);
    }
}
