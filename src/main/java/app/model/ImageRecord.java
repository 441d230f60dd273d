package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image or video file of the media lists, shown by its URI; passed to the preview screens.
 */
public class ImageRecord implements Parcelable {
    private final Uri uri;
    private final String name;
    private final String path;
    private final long lastModified;
    private final int type;
    private boolean selected;

    public ImageRecord(Uri uri, String name, String path, long lastModified, int type) {
        this.uri = uri;
        this.name = name;
        this.path = path;
        this.lastModified = lastModified;
        this.type = type;
    }

    protected ImageRecord(Parcel in) {
        this(in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readString(), in.readLong(), in.readInt());
    }

    public static final Creator<ImageRecord> CREATOR = new Creator<ImageRecord>() {
        @Override
        public ImageRecord createFromParcel(Parcel in) {
            return new ImageRecord(in);
        }

        @Override
        public ImageRecord[] newArray(int size) {
            return new ImageRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(lastModified);
        dest.writeInt(type);
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
