/*
 * Collects promo apps delivered by PromoLoader in a static set and picks one of them. init, which
 * runs only when ads are on, creates the set and requests promos; results come back through
 * PromoListener into storePromo. getBestPromo and storePromo need init to have run first, because
 * promos is null until then.
 */
package com.lw.internalmarkiting.ads;

import marketing.AdCompletionCallback;
import marketing.AdsConfig;

import model.PromoApp;

import app.promo.PromoLoader;

import utils.AppUtils;

import logging.Logger;

import java.util.HashSet;
import java.util.Set;

public enum PromoManager {
    ;

    private static Set<PromoApp> promos;
    private static boolean promoReceived;

    private static AdCompletionCallback promoListener;

    public static void onPromoReceived(PromoApp promo) {
        storePromo(promo);
    }

    public static PromoApp getBestPromo() {
        PromoApp bestPromo = null;
        for (PromoApp promo : promos) {
            // The result is the last preferred promo in set iteration order, or the first promo
            // iterated if none is preferred. For example, with only B preferred, the result is B
            // even if A came first. An empty set returns null. HashSet iteration order is not
            // fixed.
            if (bestPromo == null || AppUtils.isPreferred(promo.getPackageName())) {
                bestPromo = promo;
            }
        }
        return bestPromo;
    }

    public static void init() {
        if (!AdsConfig.adsEnabled) return;
        Logger.log("init");
        promos = new HashSet<>();
        requestIfNeeded();
    }

    private static void storePromo(PromoApp promo) {
        promoReceived = true;
        Logger.log("Promo received : %s", promo);
        promos.add(promo);
    }

    private static void requestIfNeeded() {
        if (!AdsConfig.adsEnabled) return;
        // After the first result arrives, later init calls create a new empty set but do not fetch
        // again.
        if (!promoReceived) {
            PromoLoader.fetch(PromoListener.INSTANCE);
        }
    }

    public static void notifyListener(){
        // Does nothing unless a listener is set.
        if (PromoManager.promoListener != null) {
            PromoManager.promoListener.onComplete();
        }
    }
}
