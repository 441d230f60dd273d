/*
 * Hands out one shared AdRequest, built on the first call and reused by every later call. Each
 * call to createRequestConfiguration builds a new default RequestConfiguration. The device id list
 * is filled once in the static block.
 */
package com.lw.internalmarkiting.ads;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

public class AdRequests {

    private static final List<String> TEST_DEVICE_IDS = new ArrayList<>();

    static {
        TEST_DEVICE_IDS.add("AAE18046F8E45A23884527F435C61922");
        TEST_DEVICE_IDS.add("9A7CEA074C092A6283AC3B04A32445EE");
        TEST_DEVICE_IDS.add("18C3A29B8C90C61AC9DF4AC0168BAF47");

        TEST_DEVICE_IDS.add("EEDF9692FD4C2DB2454FBDA2628BAEBB");
    }

    private static AdRequest adRequest;

    public static AdRequest getAdRequest() {
        // The first caller creates the request. App open, interstitial and rewarded loads in this
        // document then all get the same instance.
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
        }
        return adRequest;
    }

    public static RequestConfiguration createRequestConfiguration() {
        // No options are set on the builder, so the result carries the library defaults.
        return new RequestConfiguration.Builder().build();
    }

}
