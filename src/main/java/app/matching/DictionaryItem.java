/*
 * Holds one dictionary entry (a dictionary code, an entry code and a value) plus an optional list
 * of nested code/value pairs, and lets it travel through an Android Parcel. The outer
 * writeToParcel writes three strings and then a presence flag. When the list exists, it also
 * writes the list size and each nested pair's own output. DictionaryItemCreator.createFromParcel
 * reads that sequence back in the same order and hands each nested pair to
 * AdditionalElements.CREATOR. A field added or reordered on one side must be mirrored on the
 * other.
 */
package app.matching;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DictionaryItem implements Parcelable {
    /**
     * Android finds the creator through this public static CREATOR field when unparcelling, so it
     * must keep this name and modifiers.
     */
    public static final Creator<DictionaryItem> CREATOR = new DictionaryItemCreator();
    /**
     * Null and empty stay distinct across a parcel: null is written as flag 0 and read back as
     * null, while an empty list is written as flag 1 then size 0 and read back as an empty
     * ArrayList.
     */
    public final List<AdditionalElements> additionalElements;
    public final String code;
    public final String dictionaryCode;
    public final String value;

    public DictionaryItem(String dictionaryCode, String code, String value, ArrayList<AdditionalElements> additionalElements) {
        this.dictionaryCode = dictionaryCode;
        this.code = code;
        this.value = value;
        this.additionalElements = additionalElements;
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcelled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DictionaryItem)) {
            return false;
        }
        DictionaryItem dictionaryItem = (DictionaryItem) other;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal; the final list
        // comparison falls back on AdditionalElements.equals element by element.
        if (!Intrinsics.areEqual(dictionaryCode, dictionaryItem.dictionaryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, dictionaryItem.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, dictionaryItem.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(additionalElements, dictionaryItem.additionalElements)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String dictionaryCode = this.dictionaryCode;
        // Uses the usual multiply-by-31 chain, where a null field adds 0 and the last field is
        // added without a further multiply. For example, an item with all four fields null hashes
        // to 0.
        int hash = (dictionaryCode == null ? 0 : dictionaryCode.hashCode()) * 31;
        String code = this.code;
        int hash1 = (hash + (code == null ? 0 : code.hashCode())) * 31;
        String value = this.value;
        int hash2 = (hash1 + (value == null ? 0 : value.hashCode())) * 31;
        List<AdditionalElements> additionalElements = this.additionalElements;
        return hash2 + (additionalElements != null ? additionalElements.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DictionaryItem(dictionaryCode=");
        sb.append(dictionaryCode);
        sb.append(", code=");
        sb.append(code);
        sb.append(", value=");
        sb.append(value);
        sb.append(", additionalElements=");
        sb.append(additionalElements);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fails fast on a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(dictionaryCode);
        out.writeString(code);
        out.writeString(value);
        // The int written before the list is a presence flag (0 = null, 1 = present), not a
        // length; the length follows only when the flag is 1.
        List<AdditionalElements> list = additionalElements;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator iterator = list.iterator();
            // Each nested pair writes just its two strings with no per-element marker, so the
            // reader depends on the size written just before.
            while (iterator.hasNext()) {
                ((AdditionalElements) iterator.next()).writeToParcel(out, flags);
            }
        }
    }

    /**
     * Nested code/value pair; either string may be null, and the pair is parcelled as two
     * consecutive strings.
     */
    public static final class AdditionalElements implements Parcelable {
        public static final Creator<AdditionalElements> CREATOR = new AdditionalElementsCreator();
        public final String elemCode;
        public final String elemValue;

        public AdditionalElements(String elemCode, String elemValue) {
            this.elemCode = elemCode;
            this.elemValue = elemValue;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdditionalElements)) {
                return false;
            }
            AdditionalElements additionalElements = (AdditionalElements) obj;
            if (!Intrinsics.areEqual(elemCode, additionalElements.elemCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(elemValue, additionalElements.elemValue)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String elemCode = this.elemCode;
            int hash = (elemCode == null ? 0 : elemCode.hashCode()) * 31;
            String elemValue = this.elemValue;
            return hash + (elemValue != null ? elemValue.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("AdditionalElements(elemCode=");
            sb.append(elemCode);
            sb.append(", elemValue=");
            sb.append(elemValue);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // elemCode must go first, because the creator reads the first string into elemCode.
            out.writeString(elemCode);
            out.writeString(elemValue);
        }

        public static final class AdditionalElementsCreator implements Creator<AdditionalElements> {
            @Override
            public final AdditionalElements createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the first readString fills elemCode
                // and the second fills elemValue, matching the write order.
                return new AdditionalElements(parcel.readString(), parcel.readString());
            }

            @Override
            public final AdditionalElements[] newArray(int size) {
                // Parcel uses this for typed arrays; every slot starts as null.
                return new AdditionalElements[size];
            }
        }
    }

    public static final class DictionaryItemCreator implements Creator<DictionaryItem> {
        @Override
        public final DictionaryItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            // Stays null when the presence flag reads 0, so a null list comes back as null.
            ArrayList arrayList = null;
            if (parcel.readInt() != 0) {
                // A negative count read here makes the ArrayList constructor throw
                // IllegalArgumentException.
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                int i = 0;
                // The loop stops only when the index equals the count.
                while (i != readInt) {
                    arrayList.add(AdditionalElements.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // Argument order follows the read order: dictionaryCode, code, value, then the rebuilt
            // list.
            return new DictionaryItem(readString, readString2, readString3, arrayList);
        }

        @Override
        public final DictionaryItem[] newArray(int size) {
            return new DictionaryItem[size];
        }
    }
}
