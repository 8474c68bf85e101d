/*
 * Holds pagination metadata that Gson fills from the JSON keys number, size, totalElements and
 * totalPages, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * each nullable field as a presence flag, followed by the value when present, in a fixed order.
 * CREATOR hands the parcel to the private constructor, which reads the fields back in that same
 * order, so the two must change together.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldKey

data class Page(
    @field:FieldKey("number") var number: Int?,
    @field:FieldKey("size") var size: Int?,
    @field:FieldKey("totalElements") var totalElements: Int?,
    @field:FieldKey("totalPages") var totalPages: Int?
) : Parcelable {
    // Each value is read as a presence flag (0 = null) followed by the value itself
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor's reads. For example, number=3 and size=null
     * write 1, 3, 0 before the last two fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        writeOptionalInt(out, number)
        writeOptionalInt(out, size)
        writeOptionalInt(out, totalElements)
        writeOptionalInt(out, totalPages)
    }

    // Writes 0 for null, otherwise 1 followed by the value
    private fun writeOptionalInt(out: Parcel, value: Int?) {
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }

    override fun toString(): String {
        return "Page(" +
                "number=$number, " +
                "size=$size, " +
                "totalElements=$totalElements, " +
                "totalPages=$totalPages)"
    }

    class Creator : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = Creator()
    }
}
