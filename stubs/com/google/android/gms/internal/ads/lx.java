/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not public API; the SDK is not
 * served here): the ad-view delegate that app.ads.AdContainerView forwards to. Only its calls.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public abstract class lx {
    public abstract AdListener e();

    public abstract AdSize f();

    public abstract String h();

    public abstract void m(AdListener adListener);

    public abstract void o(AdSize adSize);

    public abstract void q(String adUnitId);
}
