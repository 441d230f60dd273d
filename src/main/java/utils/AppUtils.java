package utils;

import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Set;

import marketing.AdsConfig;

/**
 * Package checks of the promo library.
 */
public final class AppUtils {
    /** Packages that the full-screen promo shows first; none by default. */
    private static final Set<String> PREFERRED = Collections.emptySet();

    private AppUtils() {
    }

    public static boolean isInstalled(String packageName) {
        try {
            AdsConfig.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPreferred(String packageName) {
        return PREFERRED.contains(packageName);
    }
}
