/*
 * Describes a zone by code, name, description, service type, an int list type and an optional list
 * of code/value pairs, and moves it between Android components as a Parcelable. Zone.writeToParcel
 * writes the pairs inline: a presence int, a count, and then each AdditionalElements' own two
 * strings. ZoneCreator reads them back in that order through AdditionalElements.CREATOR, so the
 * writers and readers must change together. withServiceType derives a copy that differs only in
 * serviceType. equals and hashCode treat the list element by element through AdditionalElements'
 * own equals and hashCode.
 */
package app.transactions2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Zone implements Parcelable {
    public static final Creator<Zone> CREATOR = new ZoneCreator();

    public final List<AdditionalElements> additionalElem;

    public final String code;

    public final String description;

    public final int listType;

    public final String name;

    public final String serviceType;

    /**
     * Stores the list reference as given, without copying; code, name, description, serviceType
     * and the list may all be null.
     */
    public Zone(String code, String name, List<AdditionalElements> additionalElem, String description, String serviceType, int listType) {
        this.code = code;
        this.name = name;
        this.additionalElem = additionalElem;
        this.description = description;
        this.serviceType = serviceType;
        this.listType = listType;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Zone(String code, String name, ArrayList<AdditionalElements> additionalElem, String description, String serviceType, int listType, int mask) {
        // Only the values 4, 16 and 32 are tested, for additionalElem, serviceType and listType;
        // code, name and description pass through unchanged whatever the mask. For example, mask
        // 48 gives a null serviceType and a listType of 0, and keeps the list.
        this(code, name, (mask & 4) != 0 ? null : additionalElem, description, (mask & 16) != 0 ? null : serviceType, (mask & 32) != 0 ? 0 : listType);
    }

    /**
     * The result holds the same additionalElem list object as zone, so if that list is mutated,
     * both Zones see the change. A null zone fails on the first field read.
     */
    public static Zone withServiceType(Zone zone, String serviceType) {
        return new Zone(zone.code, zone.name, zone.additionalElem, zone.description, serviceType, zone.listType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Zone) {
                Zone zone = (Zone)other;
                // List equality through Intrinsics.areEqual is element-wise and order-sensitive. A
                // list rebuilt as an ArrayList from a parcel therefore still equals an original
                // list of another List type that holds the same elements.
                if (!Intrinsics.areEqual(this.code, zone.code) || !Intrinsics.areEqual(this.name, zone.name) || !Intrinsics.areEqual(this.additionalElem, zone.additionalElem) || !Intrinsics.areEqual(this.description, zone.description) || !Intrinsics.areEqual(this.serviceType, zone.serviceType) || this.listType != zone.listType) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // serviceTypeHash starts at 0 so that a null serviceType needs no else branch.
        int serviceTypeHash = 0;
        String text = this.code;
        int codeHash;
        if (text != null) {
            codeHash = text.hashCode();
        } else {
            codeHash = 0;
        }

        text = this.name;
        int nameHash;
        if (text != null) {
            nameHash = text.hashCode();
        } else {
            nameHash = 0;
        }

        List<AdditionalElements> elements = this.additionalElem;
        int elementsHash;
        if (elements != null) {
            elementsHash = elements.hashCode();
        } else {
            elementsHash = 0;
        }

        text = this.description;
        int descriptionHash;
        if (text != null) {
            descriptionHash = text.hashCode();
        } else {
            descriptionHash = 0;
        }

        text = this.serviceType;
        if (text != null) {
            serviceTypeHash = text.hashCode();
        }

        // listType is folded in last through Integer.hashCode, which returns the int itself. With
        // every other field null and listType 3, the result is 3.
        return ((((codeHash * 31 + nameHash) * 31 + elementsHash) * 31 + descriptionHash) * 31 + serviceTypeHash) * 31 + Integer.hashCode(this.listType);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Zone(code=");
        builder.append(this.code);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", additionalElem=");
        builder.append(this.additionalElem);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", serviceType=");
        builder.append(this.serviceType);
        builder.append(", listType=");
        builder.append(this.listType);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.code);
        out.writeString(this.name);
        List<AdditionalElements> elements = this.additionalElem;
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader can
        // tell null from empty.
        if (elements == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(elements.size());
            Iterator<AdditionalElements> iterator = elements.iterator();

            while (iterator.hasNext()) {
                // Each element writes its own code and value directly, with no class name or
                // per-element flag, which is why ZoneCreator can read them with
                // AdditionalElements.CREATOR.
                iterator.next().writeToParcel(out, flags);
            }
        }

        out.writeString(this.description);
        out.writeString(this.serviceType);
        // listType is written last and read last, straight into the constructor.
        out.writeInt(this.listType);
    }

    /**
     * A code/value string pair, parcelled as two plain strings.
     */
    public static final class AdditionalElements implements Parcelable {
        public static final Creator<AdditionalElements> CREATOR = new AdditionalElementsCreator();

        public final String code;

        public final String value;

        public AdditionalElements(String code, String value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof AdditionalElements) {
                    AdditionalElements elements = (AdditionalElements)other;
                    if (!Intrinsics.areEqual(this.code, elements.code) || !Intrinsics.areEqual(this.value, elements.value)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final int hashCode() {
            String text = this.code;
            int valueHash = 0;
            int codeHash;
            if (text != null) {
                codeHash = text.hashCode();
            } else {
                codeHash = 0;
            }

            text = this.value;
            if (text != null) {
                valueHash = text.hashCode();
            }

            // For example, code "A" (hash 65) with a null value gives 65 * 31 + 0 = 2015.
            return codeHash * 31 + valueHash;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("AdditionalElements(code=");
            builder.append(this.code);
            builder.append(", value=");
            builder.append(this.value);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.code);
            out.writeString(this.value);
        }

        public static final class AdditionalElementsCreator implements Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments evaluate left to right, so the first string read becomes code and the
                // second becomes value, matching writeToParcel.
                return new AdditionalElements(parcel.readString(), parcel.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                return new AdditionalElements[size];
            }
        }
    }

    public static final class ZoneCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String code = parcel.readString();
            String name = parcel.readString();
            ArrayList<AdditionalElements> elements;
            // A 0 flag means the writer had a null list; otherwise the next int is the element
            // count.
            if (parcel.readInt() == 0) {
                elements = null;
            } else {
                int size = parcel.readInt();
                // The list is presized to the count, and the rebuilt list is always an ArrayList.
                elements = new ArrayList<>(size);

                for (int index = 0; index != size; ++index) {
                    elements.add(AdditionalElements.CREATOR.createFromParcel(parcel));
                }
            }

            String description = parcel.readString();
            String serviceType = parcel.readString();
            // The final readInt runs after description and serviceType are read, because it is the
            // last argument, which matches the write order.
            return new Zone(code, name, elements, description, serviceType, parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Zone[size];
        }
    }
}
