/*
 * Parcelable holding an enabled flag, a label and a mode number. The constructor stores
 * StatusModes.of(mode) minus one, getMode passes that stored value back through StatusModes.of,
 * and writeToParcel writes the stored value as it is under field 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StatusInfo> CREATOR = new StatusInfoCreator();

    private final boolean enabled;
    private final String label;
    private final int mode;


    StatusInfo(boolean enabled, String label, int mode) {
        this.enabled = enabled;
        this.label = label;
        // For example, if StatusModes.of(mode) returned 2, then 1 is stored, and getMode would
        // report StatusModes.of(1).
        this.mode = StatusModes.of(mode) - 1;
    }

    public final String getLabel() {
        return this.label;
    }


    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getMode() {
        return StatusModes.of(this.mode);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, isEnabled());
        SafeParcelWriter.writeString(out, 2, getLabel(), false);
        // The raw field is written rather than getMode(), so the parcel carries the stored number.
        SafeParcelWriter.writeInt(out, 3, mode);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
