/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not public API; the SDK is not
 * served here): its error log, as app.ads.AdContainerView calls it.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class pl0 {
    private pl0() {
    }

    public static void d(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
