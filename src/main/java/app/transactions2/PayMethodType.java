package app.transactions2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type compared on all five fields, so two instances that differ only in emvCardId or
 * shortNameToDisplay are not equal.
 */
public final class PayMethodType implements Parcelable {
    public static final Parcelable.Creator<PayMethodType> CREATOR = new PayMethodTypeCreator();
    public final Integer emvCardId;
    public final int iconResId;
    public final int method;
    public final int name;
    public final String shortNameToDisplay;

    /**
     * Leaves shortNameToDisplay and emvCardId null.
     */
    public PayMethodType(int method, int name, int iconResId) {
        this(method, name, iconResId, null, null);
    }

    public PayMethodType(int method, int name, int iconResId, String shortNameToDisplay, Integer emvCardId) {
        this.method = method;
        this.name = name;
        this.iconResId = iconResId;
        this.shortNameToDisplay = shortNameToDisplay;
        this.emvCardId = emvCardId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayMethodType)) {
            return false;
        }
        PayMethodType payMethodType = (PayMethodType) other;
        if (this.method != payMethodType.method) {
            return false;
        }
        if (this.name != payMethodType.name) {
            return false;
        }
        if (this.iconResId != payMethodType.iconResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortNameToDisplay, payMethodType.shortNameToDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emvCardId, payMethodType.emvCardId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Null fields add 0. This must
        // cover the same fields as equals.
        int hash = ((((Integer.hashCode(this.method) * 31) + this.name) * 31) + this.iconResId) * 31;
        String shortName = this.shortNameToDisplay;
        int cardHash = 0;
        int withShortName = (hash + (shortName == null ? 0 : shortName.hashCode())) * 31;
        Integer cardId = this.emvCardId;
        if (cardId != null) {
            cardHash = cardId.hashCode();
        }
        return withShortName + cardHash;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("PayMethodType(method=");
        s.append(this.method);
        s.append(", name=");
        s.append(this.name);
        s.append(", iconResId=");
        s.append(this.iconResId);
        s.append(", shortNameToDisplay=");
        s.append(this.shortNameToDisplay);
        s.append(", emvCardId=");
        s.append(this.emvCardId);
        s.append(')');
        return s.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int describeContents) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.method);
        parcel.writeInt(this.name);
        parcel.writeInt(this.iconResId);
        parcel.writeString(this.shortNameToDisplay);
        Integer cardId = this.emvCardId;
        // A nullable Integer is written as a presence flag: 0 alone for null, or 1 followed by the
        // value. A card id of 0 therefore writes 1 then 0 and still reads back as non-null.
        if (cardId == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(cardId.intValue());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class PayMethodTypeCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Integer cardId;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must match writeToParcel exactly: method, name, iconResId, shortNameToDisplay,
            // flag, then the card id only if the flag is non-zero. Changing one side without the
            // other misaligns every later read.
            int method = parcel.readInt();
            int name = parcel.readInt();
            int iconResId = parcel.readInt();
            String shortName = parcel.readString();
            if (parcel.readInt() == 0) {
                cardId = null;
            } else {
                cardId = Integer.valueOf(parcel.readInt());
            }
            return new PayMethodType(method, name, iconResId, shortName, cardId);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PayMethodType[size];
        }
    }
}
