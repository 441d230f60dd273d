package app.debug;

/** Build-time switches; debug assertions are off in this build. */
public final class BuildFlags {
    private BuildFlags() {
    }

    public static boolean assertionsEnabled() {
        return false;
    }
}
