/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. Ads never fill: every load reports a failure to its callback on the main thread.
 */
package com.google.android.gms.ads;

/** How a native ad's video plays. */
public final class VideoOptions {
    private final boolean startMuted;

    VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
