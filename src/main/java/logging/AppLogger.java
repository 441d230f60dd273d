package logging;

import android.util.Log;

/** Logger for warnings of library code, under one tag. */
public final class AppLogger {
    private static final AppLogger LOGGER = new AppLogger();

    public static AppLogger getLogger() {
        return LOGGER;
    }

    public void warn(String message) {
        Log.w("AppLogger", message);
    }
}
