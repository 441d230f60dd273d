package app.parcel;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;
import app.wrapper.WrappedObject;
import app.wrapper.Wrappers;

public final class SessionParams extends ParcelableBase {

    public static final Parcelable.Creator<SessionParams> CREATOR = new SessionParamsCreator();
    private final String title;
    private final boolean notify;
    private final boolean persistent;
    private final Context context;
    private final boolean trusted;
    SessionParams(String title, boolean notify, boolean persistent, IBinder contextBinder, boolean trusted) {
        this.title = title;
        this.notify = notify;
        this.persistent = persistent;
        this.context = (Context) Wrappers.unwrap(WrappedObject.Stub.asInterface(contextBinder));
        this.trusted = trusted;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 1, title, false);
        ParcelWriter.writeBoolean(out, 2, notify);
        ParcelWriter.writeBoolean(out, 3, persistent);
        ParcelWriter.writeBinder(out, 4, (IBinder) Wrappers.wrap(context), false);
        ParcelWriter.writeBoolean(out, 5, trusted);
        ParcelWriter.finishHeader(out, headerStart);
    }
}
