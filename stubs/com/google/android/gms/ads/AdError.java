/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. Ads never fill: every load reports a failure to its callback on the main thread.
 */
package com.google.android.gms.ads;

/** Why an ad did not load or show. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
