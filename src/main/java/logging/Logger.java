package logging;

import android.util.Log;

/**
 * Debug log of the app and its library, under one tag.
 */
public final class Logger {
    private static final String TAG = "Unseen";

    private Logger() {
    }

    /** Logs message, formatted with args when there are any. */
    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void verbose(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
