package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a VersionedFeature back in the field order VersionedFeature.writeToParcel writes. */
public final class VersionedFeatureCreator implements Parcelable.Creator<VersionedFeature> {
    @Override
    public final VersionedFeature createFromParcel(Parcel data) {
        int end = SafeParcelReader.validateObjectHeader(data);
        String name = null;
        int legacyVersion = 0;
        long version = -1;
        while (data.dataPosition() < end) {
            int field = SafeParcelReader.readHeader(data);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    name = SafeParcelReader.createString(data, field);
                    break;
                case 2:
                    legacyVersion = SafeParcelReader.readInt(data, field);
                    break;
                case 3:
                    version = SafeParcelReader.readLong(data, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(data, field);
            }
        }
        SafeParcelReader.ensureAtEnd(data, end);
        return new VersionedFeature(name, legacyVersion, version);
    }

    @Override
    public final VersionedFeature[] newArray(int size) {
        return new VersionedFeature[size];
    }
}
