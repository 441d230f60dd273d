package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a StatusInfo back in the field order StatusInfo.writeToParcel writes. */
public final class StatusInfoCreator implements Parcelable.Creator<StatusInfo> {
    @Override
    public final StatusInfo createFromParcel(Parcel data) {
        int end = SafeParcelReader.validateObjectHeader(data);
        boolean enabled = false;
        String label = null;
        int mode = 0;
        while (data.dataPosition() < end) {
            int field = SafeParcelReader.readHeader(data);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(data, field);
                    break;
                case 2:
                    label = SafeParcelReader.createString(data, field);
                    break;
                case 3:
                    mode = SafeParcelReader.readInt(data, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(data, field);
            }
        }
        SafeParcelReader.ensureAtEnd(data, end);
        return new StatusInfo(enabled, label, mode);
    }

    @Override
    public final StatusInfo[] newArray(int size) {
        return new StatusInfo[size];
    }
}
