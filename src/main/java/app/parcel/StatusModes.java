package app.parcel;

/** The status modes a StatusInfo carries. */
final class StatusModes {
    private StatusModes() {
    }

    static int of(int mode) {
        return mode;
    }
}
