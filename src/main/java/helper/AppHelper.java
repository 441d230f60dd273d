package helper;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Launcher badge helper.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /** Shows count on the launcher icon; a launcher without badges ignores it. */
    public static void applyCount(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }
}
