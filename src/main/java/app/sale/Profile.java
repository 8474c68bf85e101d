/*
 * Holds one profile record with eight fields and moves it between Android components as a Parcel.
 * writeToParcel and the nested Creator must stay in step: the writer emits fields in declaration
 * order, with a 0/1 presence flag before each nullable Integer or Boolean, and createFromParcel
 * reads the same sequence back. equals, hashCode and toString cover all eight fields, so a new
 * field must be added to each of them and to both parcel methods.
 */
package app.sale;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Profile implements Parcelable {
    /**
     * Android finds this static field by name to rebuild Profile instances from a Parcel.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Creator();
    public int id;
    public Integer tariffProfileId;
    public Boolean enabled;
    public String tariffProfileDescription;
    public String expiryDate;
    public Boolean smartCard;
    public String tProfileCode;
    public String theRightToDiscount;

    public static final class Creator implements Parcelable.Creator<Profile> {
        @Override // android.os.Parcelable.Creator
        public final Profile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so each read takes the next parcel value: a
            // zero flag gives null and no value follows, otherwise the next int is the value, and
            // for Booleans any non-zero int means true. Example: id 7, flag 1, 42, flag 0 gives
            // tariffProfileId 42 and enabled null.
            return new Profile(parcel.readInt(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Profile[] newArray(int i) {
            return new Profile[i];
        }
    }

    public Profile() {
        // Mask 255 sets all eight bits, so this gives id 0, tariffProfileId 0 and every other
        // field null.
        this(null, null, null, null, null, null, null, 255);
    }

    public Profile(int i, Integer num, Boolean bool, String str, String str2, Boolean bool2, String str3, String str4) {
        this.id = i;
        this.tariffProfileId = num;
        this.enabled = bool;
        this.tariffProfileDescription = str;
        this.expiryDate = str2;
        this.smartCard = bool2;
        this.tProfileCode = str3;
        this.theRightToDiscount = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) obj;
        // Intrinsics.areEqual compares nullable fields without throwing and treats two nulls as
        // equal.
        if (this.id != profile.id || !Intrinsics.areEqual(this.tariffProfileId, profile.tariffProfileId) || !Intrinsics.areEqual(this.enabled, profile.enabled) || !Intrinsics.areEqual(this.tariffProfileDescription, profile.tariffProfileDescription) || !Intrinsics.areEqual(this.expiryDate, profile.expiryDate) || !Intrinsics.areEqual(this.smartCard, profile.smartCard) || !Intrinsics.areEqual(this.tProfileCode, profile.tProfileCode) || !Intrinsics.areEqual(this.theRightToDiscount, profile.theRightToDiscount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over all fields in declaration order, with null fields adding 0,
        // so objects equal under equals hash alike; the fields are public and mutable, so changing
        // one while the object sits in a hash-based collection changes its hash.
        int hashCode = Integer.hashCode(this.id) * 31;
        int i = 0;
        Integer num = this.tariffProfileId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = this.enabled;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str = this.tariffProfileDescription;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.expiryDate;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool2 = this.smartCard;
        int hashCode6 = (hashCode5 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str3 = this.tProfileCode;
        int hashCode7 = (hashCode6 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.theRightToDiscount;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("Profile(id=");
        b.append(this.id);
        b.append(", tariffProfileId=");
        b.append(this.tariffProfileId);
        b.append(", enabled=");
        b.append(this.enabled);
        b.append(", tariffProfileDescription=");
        b.append(this.tariffProfileDescription);
        b.append(", expiryDate=");
        b.append(this.expiryDate);
        b.append(", smartCard=");
        b.append(this.smartCard);
        b.append(", tProfileCode=");
        b.append(this.tProfileCode);
        b.append(", theRightToDiscount=");
        return b.append(this.theRightToDiscount).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        Integer num = this.tariffProfileId;
        // createFromParcel tests this flag before reading the value; dropping it would shift every
        // later read.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        Boolean bool = this.enabled;
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        // Strings need no flag because writeString itself records null.
        parcel.writeString(this.tariffProfileDescription);
        parcel.writeString(this.expiryDate);
        Boolean bool2 = this.smartCard;
        if (bool2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool2.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this.tProfileCode);
        parcel.writeString(this.theRightToDiscount);
    }

    /**
     * Each set bit in the last argument replaces one field with its default: bit 2 gives
     * tariffProfileId 0, bits 4 to 128 give null, and bit 1 changes nothing because id is always 0
     * here. Example: mask 2 with num 5 still yields tariffProfileId 0.
     */
    public Profile(Integer num, Boolean bool, String str, String str2, Boolean bool2, String str3, String str4, int i) {
        this((i & 1) != 0 ? 0 : 0, (i & 2) != 0 ? Integer.valueOf(0) : num, (i & 4) != 0 ? null : bool, (i & 8) != 0 ? null : str, (i & 16) != 0 ? null : str2, (i & 32) != 0 ? null : bool2, (i & 64) != 0 ? null : str3, (i & 128) == 0 ? str4 : null);
    }
}
