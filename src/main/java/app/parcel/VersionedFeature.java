/*
 * Parcelable feature identity made of a name and a version. The three-argument constructor sets a
 * deprecated int version alongside the long version, and the two-argument one marks it unused with
 * -1. getVersion yields the long version unless that is -1, in which case it falls back to the
 * int. Equality, hashing and toString all use the name and this effective version, so two
 * instances built through different constructors can be equal.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class VersionedFeature extends AbstractSafeParcelable {

    public static final Parcelable.Creator<VersionedFeature> CREATOR = new VersionedFeatureCreator();
    private final String name;
    @Deprecated
    private final int legacyVersion;
    /**
     * A value of -1 means "use legacyVersion instead", as read by getVersion.
     */
    private final long version;


    public VersionedFeature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public VersionedFeature(String name, long version) {
        this.name = name;
        this.version = version;
        this.legacyVersion = -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof VersionedFeature) {
            VersionedFeature other = (VersionedFeature) o;
            // Names match when both are null or equal. Example: ("a", 5, -1) and ("a", 5L) both
            // report version 5, so they are equal.
            if (((this.getName() != null && this.getName().equals(other.getName())) || (this.getName() == null && other.getName() == null)) && this.getVersion() == other.getVersion()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, which keeps equal objects' hashes equal.
        return Objects.hashCode(getName(), getVersion());
    }

    public String getName() {
        return name;
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", getVersion());
        return helper.toString();
    }

    public long getVersion() {
        // Example: ("x", 7, -1) gives 7, and ("x", 3, 9) gives 9.
        return this.version == -1 ? this.legacyVersion : this.version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, getName(), false);
        // Field 2 keeps the raw legacy value, and field 3 holds the effective version, so a -1
        // long version is written as the legacy value.
        SafeParcelWriter.writeInt(dest, 2, legacyVersion);
        SafeParcelWriter.writeLong(dest, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
