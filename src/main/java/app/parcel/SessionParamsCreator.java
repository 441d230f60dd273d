package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

public final class SessionParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        boolean isTrusted = false;
        int end = ParcelReader.validateHeader(data);
        String title = null;
        IBinder context = null;
        boolean notify = false;
        boolean persistent = false;
        while (data.dataPosition() < end) {
            int field = ParcelReader.readFieldHeader(data);
            int fieldId = ParcelReader.fieldId(field);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                ParcelReader.skipField(data, field);
                                continue;
                            }
                            isTrusted = ParcelReader.readBoolean(data, field);
                            continue;
                        }
                        context = ParcelReader.readBinder(data, field);
                        continue;
                    }
                    persistent = ParcelReader.readBoolean(data, field);
                    continue;
                }
                notify = ParcelReader.readBoolean(data, field);
                continue;
            }
            title = ParcelReader.readString(data, field);
        }
        ParcelReader.checkEnd(data, end);
        return new SessionParams(title, notify, persistent, context, isTrusted);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionParams[size];
    }
}
