/*
 * Single shared callback that casts each result to PromoApp and passes it to
 * PromoManager.onPromoReceived.
 */
package com.lw.internalmarkiting.ads;

import model.PromoApp;

import data.PromoCallback;

public final class PromoListener implements PromoCallback {

    public static final PromoListener INSTANCE = new PromoListener();

    private PromoListener() {
    }

    @Override
    public final void onResult(Object promo) {
        PromoManager.onPromoReceived((PromoApp)promo);
    }
}
