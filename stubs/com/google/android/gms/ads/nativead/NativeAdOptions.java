/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app
 * calls. Ads never fill: every load reports a failure to its callback on the main thread.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Options of a native ad load. */
public final class NativeAdOptions {
    private final VideoOptions videoOptions;

    NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static final class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
