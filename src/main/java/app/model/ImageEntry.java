package app.model;

import android.net.Uri;

import app.media.ShareUtils;
import marketing.AdsConfig;

/**
 * An audio file of the audio list, with its length and how far it has been played.
 */
public class ImageEntry {
    private final Uri uri;
    private final long lastModified;
    private final long duration;
    private long playPosition;
    private boolean selected;

    public ImageEntry(Uri uri, long lastModified, long duration) {
        this.uri = uri;
        this.lastModified = lastModified;
        this.duration = duration;
    }

    public Uri getUri() {
        return uri;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getDuration() {
        return duration;
    }

    public CharSequence getDurationText() {
        return ShareUtils.formatDuration(duration);
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Deletes the file behind the URI; false when it could not be deleted. */
    public boolean deleteFile() {
        return AdsConfig.getContext().getContentResolver().delete(uri, null, null) > 0;
    }
}
