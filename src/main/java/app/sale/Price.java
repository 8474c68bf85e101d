/*
 * Holds one price record as a mutable value object that Android can pass between components as a
 * Parcelable. Equality, hashing and the text form all cover the same thirteen fields, so two
 * instances with matching fields are interchangeable. writeToParcel and
 * PriceCreator.createFromParcel work as a pair: the writer emits fields in a fixed order, with a
 * presence flag before each nullable Integer, and the reader consumes them in that same order. Any
 * field that is added, removed or reordered must therefore change both sides together.
 */
package app.sale;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Price implements Parcelable {

    /**
     * Android locates the unmarshaller through a static field named CREATOR, so reading a Price
     * back from a Parcel depends on this field.
     */
    public static final Creator<Price> CREATOR = new PriceCreator();

    /**
     * The only primitive field, so it is never null; the constructors without an id parameter
     * always leave it 0.
     */
    public int id;

    public Integer saleItemId;

    public Integer tariffDataId;

    public Integer amount;

    public Integer sCPriceDbId;

    public String description;

    public String fullDescription;

    public String languageCode;

    public String control;

    public Integer volume;

    public String tarifProfileDesc;

    public String tProfileCode;

    public Integer tariffProfileId;

    public Price() {
        // Mask 8191 is 0x1FFF, bits 0 through 12, so the delegate gives id 0, the four leading
        // Integers 0, the four Strings empty, volume, tarifProfileDesc and tProfileCode null, and
        // tariffProfileId 0; the null arguments are never used.
        this(null, null, null, null, null, null, null, null, 8191);
    }

    /**
     * Compares id by value and every other field through Intrinsics.areEqual, which counts two
     * nulls as equal and otherwise calls equals, so an empty String and null differ.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Price)) return false;
        Price price = (Price) obj;
        if (id != price.id) return false;
        if (!Intrinsics.areEqual(saleItemId, price.saleItemId)) return false;
        if (!Intrinsics.areEqual(tariffDataId, price.tariffDataId)) return false;
        if (!Intrinsics.areEqual(amount, price.amount)) return false;
        if (!Intrinsics.areEqual(sCPriceDbId, price.sCPriceDbId)) return false;
        if (!Intrinsics.areEqual(description, price.description)) return false;
        if (!Intrinsics.areEqual(fullDescription, price.fullDescription)) return false;
        if (!Intrinsics.areEqual(languageCode, price.languageCode)) return false;
        if (!Intrinsics.areEqual(control, price.control)) return false;
        if (!Intrinsics.areEqual(volume, price.volume)) return false;
        if (!Intrinsics.areEqual(tarifProfileDesc, price.tarifProfileDesc)) return false;
        if (!Intrinsics.areEqual(tProfileCode, price.tProfileCode)) return false;
        if (!Intrinsics.areEqual(tariffProfileId, price.tariffProfileId)) return false;
        return true;
    }

    /**
     * Folds the fields in equals' order as 31 * result + field hash, with null adding 0, so equal
     * objects hash alike; id 1 then saleItemId 2 gives 31 * 1 + 2 = 33 after two steps.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = 31 * result + (saleItemId != null ? saleItemId.hashCode() : 0);
        result = 31 * result + (tariffDataId != null ? tariffDataId.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (sCPriceDbId != null ? sCPriceDbId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (fullDescription != null ? fullDescription.hashCode() : 0);
        result = 31 * result + (languageCode != null ? languageCode.hashCode() : 0);
        result = 31 * result + (control != null ? control.hashCode() : 0);
        result = 31 * result + (volume != null ? volume.hashCode() : 0);
        result = 31 * result + (tarifProfileDesc != null ? tarifProfileDesc.hashCode() : 0);
        result = 31 * result + (tProfileCode != null ? tProfileCode.hashCode() : 0);
        result = 31 * result + (tariffProfileId != null ? tariffProfileId.hashCode() : 0);
        return result;
    }

    /**
     * Assigns every argument as given, with no defaulting or checks; null is accepted for each
     * reference field.
     */
    public Price(int id, Integer saleItemId, Integer tariffDataId, Integer amount, Integer sCPriceDbId, String description, String fullDescription, String languageCode, String control, Integer volume, String tarifProfileDesc, String tProfileCode, Integer tariffProfileId) {
        this.id = id;
        this.saleItemId = saleItemId;
        this.tariffDataId = tariffDataId;
        this.amount = amount;
        this.sCPriceDbId = sCPriceDbId;
        this.description = description;
        this.fullDescription = fullDescription;
        this.languageCode = languageCode;
        this.control = control;
        this.volume = volume;
        this.tarifProfileDesc = tarifProfileDesc;
        this.tProfileCode = tProfileCode;
        this.tariffProfileId = tariffProfileId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Price(Integer saleItemId, Integer tariffDataId, Integer amount, Integer sCPriceDbId, String description, String fullDescription, String languageCode, String control, int mask) {
        // Bit 0 and bits 0x200 to 0x800 affect nothing here: id is always 0, and volume,
        // tarifProfileDesc and tProfileCode are always null. tariffProfileId has no argument, so
        // bit 0x1000 gives it 0 and a clear bit leaves it null. Mask 0x22 turns saleItemId into 0
        // and description into empty but keeps amount as passed.
        this(0,
                (mask & 2) != 0 ? Integer.valueOf(0) : saleItemId,
                (mask & 4) != 0 ? Integer.valueOf(0) : tariffDataId,
                (mask & 8) != 0 ? Integer.valueOf(0) : amount,
                (mask & 0x10) != 0 ? Integer.valueOf(0) : sCPriceDbId,
                (mask & 0x20) != 0 ? "" : description,
                (mask & 0x40) != 0 ? "" : fullDescription,
                (mask & 0x80) != 0 ? "" : languageCode,
                (mask & 0x100) != 0 ? "" : control,
                null, null, null,
                (mask & 0x1000) == 0 ? null : Integer.valueOf(0));
    }

    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Price(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", saleItemId=");
        stringBuilder.append(this.saleItemId);
        stringBuilder.append(", tariffDataId=");
        stringBuilder.append(this.tariffDataId);
        stringBuilder.append(", amount=");
        stringBuilder.append(this.amount);
        stringBuilder.append(", sCPriceDbId=");
        stringBuilder.append(this.sCPriceDbId);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", fullDescription=");
        stringBuilder.append(this.fullDescription);
        stringBuilder.append(", languageCode=");
        stringBuilder.append(this.languageCode);
        stringBuilder.append(", control=");
        stringBuilder.append(this.control);
        stringBuilder.append(", volume=");
        stringBuilder.append(this.volume);
        stringBuilder.append(", tarifProfileDesc=");
        stringBuilder.append(this.tarifProfileDesc);
        stringBuilder.append(", tProfileCode=");
        stringBuilder.append(this.tProfileCode);
        stringBuilder.append(", tariffProfileId=");
        stringBuilder.append(this.tariffProfileId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * After id, each nullable Integer is written either as a single 0 or as a 1 followed by its
     * value, while Strings go through writeString, which records null itself. For example,
     * saleItemId null and tariffDataId 5 produce 0, then 1 and 5. The flags argument is ignored.
     */
    public final void writeToParcel(Parcel out, int i) {
        // Fails at once on a null out rather than partway through writing.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        Integer num = this.saleItemId;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        num = this.tariffDataId;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        num = this.amount;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        num = this.sCPriceDbId;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeString(this.description);
        out.writeString(this.fullDescription);
        out.writeString(this.languageCode);
        out.writeString(this.control);
        num = this.volume;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeString(this.tarifProfileDesc);
        out.writeString(this.tProfileCode);
        num = this.tariffProfileId;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
    }

    public static final class PriceCreator implements Creator {

        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Price price;
            // Java evaluates these arguments left to right, which keeps the reads in stream order.
            // In each ternary the flag is read first and the value only when the flag is nonzero,
            // so a 0 flag consumes one int and a 1 flag consumes two.
            price = new Price(parcel.readInt(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            return price;
        }

        public final Object[] newArray(int i) {
            // Gives Android a typed, null-filled Price array of the requested size.
            return new Price[i];
        }
    }
}
