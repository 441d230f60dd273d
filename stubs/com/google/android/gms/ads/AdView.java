/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. Ads never fill: every load reports a failure to its callback on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner view. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
