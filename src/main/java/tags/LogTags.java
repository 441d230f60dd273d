package tags;

/**
 * Log tags of the app.
 */
public final class LogTags {
    public static final String TAG = "Unseen";

    private LogTags() {
    }
}
