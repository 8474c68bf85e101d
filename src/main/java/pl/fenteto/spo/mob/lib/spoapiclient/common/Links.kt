/*
 * Holds five optional link entries, each an href string plus an optional templated flag, which
 * Gson fills from the JSON keys named in the annotations. The whole object can be sent through an
 * Android Parcel. writeToParcel writes each entry as a presence int followed by the entry's own
 * fields. The outer Creator reads them back in the same fixed order and hands each present entry
 * to its nested type's CREATOR. A Parcel holds values in sequence with no keys, so the write order
 * and the read order must stay identical across all six types.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Links(
        @SerializedName("first") val first: First? = null,
        @SerializedName("last") val last: Last? = null,
        @SerializedName("next") val next: Next? = null,
        @SerializedName("prev") val prev: Prev? = null,
        @SerializedName("self") val self: Self? = null
) : Parcelable {
    /**
     * Returning 0 declares that no special objects such as file descriptors are written.
     */
    override fun describeContents() = 0

    // Each nested link is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are written in the order first, last, next, prev, self. createFromParcel
        // reads them in that order, so reordering either side would hand entries to the wrong
        // fields.
        if (first == null) {
            out.writeInt(0)
        } else with(first) {
            out.writeInt(1)
            first.writeToParcel(out, flags)
        }
        if (last == null) {
            out.writeInt(0)
        } else with(last) {
            out.writeInt(1)
            last.writeToParcel(out, flags)
        }
        if (next == null) {
            out.writeInt(0)
        } else with(next) {
            out.writeInt(1)
            next.writeToParcel(out, flags)
        }
        if (prev == null) {
            out.writeInt(0)
        } else with(prev) {
            out.writeInt(1)
            prev.writeToParcel(out, flags)
        }
        if (self == null) {
            out.writeInt(0)
        } else with(self) {
            out.writeInt(1)
            self.writeToParcel(out, flags)
        }
    }

    /**
     * The href and templated layout here is repeated unchanged by First, Next, Last and Prev.
     */
    data class Self(
            @SerializedName("href") val href: String? = null,
            @SerializedName("templated") val templated: Boolean? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null href is allowed here; readString returns it as null on the reading side.
            out.writeString(href)
            // templated takes one or two ints. The inner writeInt(1) runs before the outer call
            // gets the if-value, so null writes [0], true writes [1, 1] and false writes [1, 0].
            out.writeInt(if (null == templated) 0 else {
                out.writeInt(1)
                if (templated) 1 else 0
            })
        }

        class Creator : Parcelable.Creator<Self> {
            /**
             * The second int is read only when the presence int is nonzero. So [0] rebuilds null,
             * and [1, 0] rebuilds false.
             */
            override fun createFromParcel(parcel: Parcel) =
                    Self(
                            parcel.readString(),
                            if (0 == parcel.readInt()) null else parcel.readInt() != 0
                    )

            override fun newArray(size: Int) = arrayOfNulls<Self?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Self> = Creator()
        }
    }

    /**
     * First uses the same two-field encoding as Self.
     */
    data class First(
            @SerializedName("href") val href: String? = null,
            @SerializedName("templated") val templated: Boolean? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(href)
            out.writeInt(if (null == templated) 0 else {
                out.writeInt(1)
                if (templated) 1 else 0
            })
        }

        class Creator : Parcelable.Creator<First> {
            override fun createFromParcel(parcel: Parcel) =
                    First(
                            parcel.readString(),
                            if (0 == parcel.readInt()) null else parcel.readInt() != 0
                    )

            override fun newArray(size: Int) = arrayOfNulls<First?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<First> = Creator()
        }
    }

    /**
     * Next uses the same two-field encoding as Self.
     */
    data class Next(
            @SerializedName("href") val href: String? = null,
            @SerializedName("templated") val templated: Boolean? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(href)
            out.writeInt(if (null == templated) 0 else {
                out.writeInt(1)
                if (templated) 1 else 0
            })
        }

        class Creator : Parcelable.Creator<Next> {
            override fun createFromParcel(parcel: Parcel) =
                    Next(
                            parcel.readString(),
                            if (0 == parcel.readInt()) null else parcel.readInt() != 0
                    )

            override fun newArray(size: Int) = arrayOfNulls<Next?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Next> = Creator()
        }
    }

    /**
     * Last uses the same two-field encoding as Self.
     */
    data class Last(
            @SerializedName("href") val href: String? = null,
            @SerializedName("templated") val templated: Boolean? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(href)
            out.writeInt(if (null == templated) 0 else {
                out.writeInt(1)
                if (templated) 1 else 0
            })
        }

        class Creator : Parcelable.Creator<Last> {
            override fun createFromParcel(parcel: Parcel) =
                    Last(
                            parcel.readString(),
                            if (0 == parcel.readInt()) null else parcel.readInt() != 0
                    )

            override fun newArray(size: Int) = arrayOfNulls<Last?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Last> = Creator()
        }
    }

    /**
     * Prev uses the same two-field encoding as Self.
     */
    data class Prev(
            @SerializedName("href") val href: String? = null,
            @SerializedName("templated") val templated: Boolean? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(href)
            out.writeInt(if (null == templated) 0 else {
                out.writeInt(1)
                if (templated) 1 else 0
            })
        }

        class Creator : Parcelable.Creator<Prev> {
            override fun createFromParcel(parcel: Parcel) =
                    Prev(
                            parcel.readString(),
                            if (0 == parcel.readInt()) null else parcel.readInt() != 0
                    )

            override fun newArray(size: Int) = arrayOfNulls<Prev?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Prev> = Creator()
        }
    }

    /**
     * Each entry is preceded by a flag; a zero means null, and any other value delegates to the
     * nested CREATOR. For example, a Links with only self set reads four zero flags, then 1, then
     * the self href and its templated ints.
     */
    class Creator : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel) =
                Links(
                        if (parcel.readInt() == 0) null else First.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Last.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Next.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Prev.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Self.CREATOR.createFromParcel(parcel)
                )

        /**
         * Parcel uses this when it reads an array of Links, giving a null-filled array of the
         * requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<Links?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Links> = Creator()
    }
}
