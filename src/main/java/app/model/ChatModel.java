package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One stored message of a chat, keyed by the chat's name and the messaging app's package. The id
 * doubles as the message time in epoch milliseconds.
 */
@Entity
public class ChatModel implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String text;
    private String pack;
    private boolean sent;
    private boolean isSelected;
    private boolean deleted;
    private int type;
    private int read;

    @Ignore
    private int badgeCount;
    @Ignore
    private long timestamp;
    @Ignore
    private String number;

    public ChatModel() {
    }

    protected ChatModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        text = in.readString();
        pack = in.readString();
        sent = in.readInt() != 0;
        isSelected = in.readInt() != 0;
        deleted = in.readInt() != 0;
        type = in.readInt();
        read = in.readInt();
    }

    public static final Creator<ChatModel> CREATOR = new Creator<ChatModel>() {
        @Override
        public ChatModel createFromParcel(Parcel in) {
            return new ChatModel(in);
        }

        @Override
        public ChatModel[] newArray(int size) {
            return new ChatModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(pack);
        dest.writeInt(sent ? 1 : 0);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(deleted ? 1 : 0);
        dest.writeInt(type);
        dest.writeInt(read);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public CharSequence getBadgeText() {
        return String.valueOf(badgeCount);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /** The app's own chat, which both chat screens and lists show with the welcome text. */
    public boolean isUnseen() {
        return "Unseen Team".equals(name);
    }
}
