/*
 * Rebuilds SessionParams from a safe parcel by reading id-tagged fields until the object's end
 * position. Fields may arrive in any order. A missing field keeps its default: null for the title
 * and binder, false for the flags. Unknown ids are skipped.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        boolean isTrusted = false;
        // Returns the end position of this object's data, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(data);
        String title = null;
        IBinder context = null;
        boolean notify = false;
        boolean persistent = false;
        while (data.dataPosition() < end) {
            // Each header packs a field id and size; the id selects the target variable, and the
            // header is passed on so the reader knows how much to consume.
            int field = SafeParcelReader.readHeader(data);
            int fieldId = SafeParcelReader.getFieldId(field);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                // Skipping by size keeps the read position aligned, so ids this
                                // reader does not know do not break parsing of later fields.
                                SafeParcelReader.skipUnknownField(data, field);
                                continue;
                            }
                            isTrusted = SafeParcelReader.readBoolean(data, field);
                            continue;
                        }
                        context = SafeParcelReader.readIBinder(data, field);
                        continue;
                    }
                    persistent = SafeParcelReader.readBoolean(data, field);
                    continue;
                }
                notify = SafeParcelReader.readBoolean(data, field);
                continue;
            }
            // Id 1 falls through all the checks to here; the loop then re-tests the position.
            title = SafeParcelReader.createString(data, field);
        }
        // Fails when reading did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(data, end);
        return new SessionParams(title, notify, persistent, context, isTrusted);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator for typed array unmarshalling.
        return new SessionParams[size];
    }
}
