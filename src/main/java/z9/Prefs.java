package z9;

import android.preference.PreferenceManager;

import marketing.AdsConfig;

/**
 * The promo library's flags, in the app's default preferences.
 */
public final class Prefs {
    private Prefs() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(AdsConfig.getContext()).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(AdsConfig.getContext()).edit().putBoolean(key, value).apply();
    }
}
