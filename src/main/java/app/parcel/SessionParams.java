/*
 * Carries a title, three flags and a Context across a parcel. The Context travels as a binder:
 * writeToParcel wraps it with ObjectWrapper, and the constructor, which SessionParamsCreator
 * calls, unwraps the received binder back into a Context. Field ids 1 to 5 here must match the ids
 * the creator dispatches on.
 */
package app.parcel;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SessionParams extends AbstractSafeParcelable {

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
        // A binder left null by the creator, because field 4 was absent, is passed through
        // asInterface and unwrap just like a present one.
        this.context = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(contextBinder));
        this.trusted = trusted;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is where finishObjectHeader later writes the object's total
        // length, so both calls must bracket all field writes.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull false, a null title is left out of the parcel entirely, and the creator
        // then keeps its default of null.
        SafeParcelWriter.writeString(out, 1, title, false);
        SafeParcelWriter.writeBoolean(out, 2, notify);
        SafeParcelWriter.writeBoolean(out, 3, persistent);
        SafeParcelWriter.writeIBinder(out, 4, (IBinder) ObjectWrapper.wrap(context), false);
        SafeParcelWriter.writeBoolean(out, 5, trusted);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
