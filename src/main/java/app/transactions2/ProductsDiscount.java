package app.transactions2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field may be null. Equality and hashing cover all five fields.
 */
public final class ProductsDiscount implements Parcelable {
    public static final Parcelable.Creator<ProductsDiscount> CREATOR = new ProductsDiscountCreator();
    public final Integer amount;
    public final String control;
    public final String discountCode;
    public final Integer saleItemId;
    public final Integer tariffProfileId;

    /**
     * Parameter order differs from the parcel and hash order. Here saleItemId comes first and
     * discountCode fourth, while the parcel starts with discountCode, so positional callers must
     * follow this signature.
     */
    public ProductsDiscount(Integer saleItemId, Integer amount, Integer tariffProfileId, String discountCode, String control) {
        this.discountCode = discountCode;
        this.saleItemId = saleItemId;
        this.amount = amount;
        this.tariffProfileId = tariffProfileId;
        this.control = control;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductsDiscount)) {
            return false;
        }
        ProductsDiscount productsDiscount = (ProductsDiscount) other;
        if (!Intrinsics.areEqual(this.discountCode, productsDiscount.discountCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleItemId, productsDiscount.saleItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, productsDiscount.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tariffProfileId, productsDiscount.tariffProfileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.control, productsDiscount.control)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String code = this.discountCode;
        int i = 0;
        // Hash order is discountCode, saleItemId, amount, tariffProfileId, control, with 0 for
        // each null.
        int hashCode = (code == null ? 0 : code.hashCode()) * 31;
        Integer value = this.saleItemId;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.amount;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.tariffProfileId;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        String controlValue = this.control;
        if (controlValue != null) {
            i = controlValue.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("ProductsDiscount(discountCode=");
        s.append(this.discountCode);
        s.append(", saleItemId=");
        s.append(this.saleItemId);
        s.append(", amount=");
        s.append(this.amount);
        s.append(", tariffProfileId=");
        s.append(this.tariffProfileId);
        s.append(", control=");
        s.append(this.control);
        s.append(')');
        return s.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.discountCode);
        Integer value = this.saleItemId;
        // Each nullable Integer takes one int (flag 0) when null and two ints (flag 1, value) when
        // present. An amount of 0 is written as 1, 0 and stays distinct from null.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value.intValue());
        }
        value = this.amount;
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value.intValue());
        }
        value = this.tariffProfileId;
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value.intValue());
        }
        parcel.writeString(this.control);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class ProductsDiscountCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Integer saleItemId;
            Integer amount;
            Integer tariffProfileId;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow the write order: discountCode, three flag-guarded Integers, then
            // control. A non-zero flag means the next int is the value.
            String discountCode = parcel.readString();
            if (parcel.readInt() == 0) {
                saleItemId = null;
            } else {
                saleItemId = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                amount = null;
            } else {
                amount = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                tariffProfileId = null;
            } else {
                tariffProfileId = Integer.valueOf(parcel.readInt());
            }
            // control is read last but passed as the constructor's last argument. The other values
            // are reordered to match the constructor, not the parcel.
            return new ProductsDiscount(saleItemId, amount, tariffProfileId, discountCode, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProductsDiscount[size];
        }
    }
}
