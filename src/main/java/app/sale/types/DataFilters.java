/*
 * Carries ticket-type search filters as a Parcelable value so they can be put into an Intent extra
 * and rebuilt on the receiving side. Fields are public and mutable, and any of them may be null.
 * equals, hashCode and toString cover all eight fields. writeToParcel and
 * FiltersCreator.createFromParcel must keep the same field order, because a Parcel is read back
 * strictly by position.
 */
package app.sale.types;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class DataFilters implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when rebuilding the object from a
     * Parcel.
     */
    public static final FiltersCreator CREATOR = new FiltersCreator();
    public String languageCode;
    /**
     * Holds -2 when the bitmask constructor's bit 2 is set.
     */
    public Integer companyId;
    public List<String> contractType;
    public String modeLabel;
    public String saleItemId;
    public List<String> contractClass;
    public List<String> serviceType;
    public List<String> notServiceType;

    public DataFilters() {
        // Mask 255 sets every bit, so the null arguments are ignored. The result has the device's
        // default language code, companyId -2, null contractType, empty modeLabel and null
        // contractClass; the other three fields are always null here.
        this(null, null, null, 255);
    }

    public DataFilters(String languageCode, Integer companyId, List<String> contractType, String modeLabel, String saleItemId, List<String> contractClass, List<String> serviceType, List<String> notServiceType) {
        this.languageCode = languageCode;
        this.companyId = companyId;
        this.contractType = contractType;
        this.modeLabel = modeLabel;
        this.saleItemId = saleItemId;
        this.contractClass = contractClass;
        this.serviceType = serviceType;
        this.notServiceType = notServiceType;
    }

    // Bits of i select which arguments fall back to their defaults
    public DataFilters(List contractType, String modeLabel, List contractClass, int i) {
        // Example: i = 3 with list L and label "x" gives the Locale language, companyId -2,
        // contractType L, modeLabel "x" and the given contractClass. With bit 1 clear,
        // languageCode is null; bit 16 has no effect, since saleItemId is always null.
        this((i & 1) != 0 ? Locale.getDefault().getLanguage() : null, (i & 2) != 0 ? Integer.valueOf(-2) : null, (i & 4) != 0 ? null : contractType, (i & 8) != 0 ? "" : modeLabel, null, (i & 32) != 0 ? null : contractClass, null, null);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataFilters)) {
            return false;
        }
        DataFilters dataFilters = (DataFilters) obj;
        // areEqual is null-safe. Lists compare element by element in order, so ["A","B"] and
        // ["B","A"] are unequal.
        if (!Intrinsics.areEqual(this.languageCode, dataFilters.languageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyId, dataFilters.companyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractType, dataFilters.contractType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modeLabel, dataFilters.modeLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleItemId, dataFilters.saleItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractClass, dataFilters.contractClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceType, dataFilters.serviceType)) {
            return false;
        }
        return Intrinsics.areEqual(this.notServiceType, dataFilters.notServiceType);
    }

    @Override
    public final int hashCode() {
        String languageCode = this.languageCode;
        // Folds the fields with multiplier 31, counting null as 0 and wrapping on overflow.
        // Example: only companyId = -2 set gives -2 × 31^6 = -1775007362.
        int result = (languageCode == null ? 0 : languageCode.hashCode()) * 31;
        Integer companyId = this.companyId;
        result = (result + (companyId == null ? 0 : companyId.hashCode())) * 31;
        List<String> contractType = this.contractType;
        result = (result + (contractType == null ? 0 : contractType.hashCode())) * 31;
        String modeLabel = this.modeLabel;
        result = (result + (modeLabel == null ? 0 : modeLabel.hashCode())) * 31;
        String saleItemId = this.saleItemId;
        result = (result + (saleItemId == null ? 0 : saleItemId.hashCode())) * 31;
        List<String> contractClass = this.contractClass;
        result = (result + (contractClass == null ? 0 : contractClass.hashCode())) * 31;
        List<String> serviceType = this.serviceType;
        result = (result + (serviceType == null ? 0 : serviceType.hashCode())) * 31;
        List<String> notServiceType = this.notServiceType;
        // The last field is added without a further multiply.
        return result + (notServiceType != null ? notServiceType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("DataFilters(languageCode=");
        b.append(this.languageCode);
        b.append(", companyId=");
        b.append(this.companyId);
        b.append(", contractType=");
        b.append(this.contractType);
        b.append(", modeLabel=");
        b.append(this.modeLabel);
        b.append(", saleItemId=");
        b.append(this.saleItemId);
        b.append(", contractClass=");
        b.append(this.contractClass);
        b.append(", serviceType=");
        b.append(this.serviceType);
        b.append(", notServiceType=");
        b.append(this.notServiceType);
        b.append(')');
        return b.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.languageCode);
        // writeValue writes a type tag before the value, so a null companyId survives the round
        // trip; readValue on the other side reads it back.
        parcel.writeValue(this.companyId);
        // A null list is written as a marker that createStringArrayList turns back into null.
        parcel.writeStringList(this.contractType);
        parcel.writeString(this.modeLabel);
        parcel.writeString(this.saleItemId);
        parcel.writeStringList(this.contractClass);
        parcel.writeStringList(this.serviceType);
        parcel.writeStringList(this.notServiceType);
    }

    public static final class FiltersCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Object readValue;
            // Reads in exactly the order written: languageCode, companyId, contractType,
            // modeLabel, saleItemId, then contractClass, serviceType and notServiceType. Anything
            // other than an Integer from readValue becomes null, and lists come back as ArrayList.
            return new DataFilters(parcel.readString(), (readValue = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer ? (Integer) readValue : null, parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList());
        }

        @Override
        public final Object[] newArray(int i) {
            // Supplies typed arrays for Parcel code that reads arrays of this class.
            return new DataFilters[i];
        }
    }
}
