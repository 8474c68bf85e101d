/*
 * Parcelable filter entry with optional index, title, trip flag, contract type and sale type;
 * nullable Int and Boolean fields are written as a presence flag followed by the value, and the
 * Creator reads them back in the same order.
 */
package pl.fenteto.module.network.models.mmm

import android.os.Parcel
import android.os.Parcelable

data class TrsFilterConfig(
    val index: Int?,
    val title: String?,
    val trip: Boolean?,
    val contractType: String?,
    val saleType: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // writeInt returns Unit, so let yields non-null and the elvis branch runs only when
            // index is null.
            index?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(title)

            // trip = false is stored as 1,0, distinct from null stored as 0.
            trip?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(contractType)
            writeString(saleType)
        }
    }

    class Creator : Parcelable.Creator<TrsFilterConfig> {
        override fun createFromParcel(parcel: Parcel): TrsFilterConfig = with(parcel) {
            TrsFilterConfig(
                index = if (readInt() == 0) null else readInt(),
                title = readString(),
                trip = if (readInt() == 0) null else readInt() != 0,
                contractType = readString(),
                saleType = readString()
            )
        }
        override fun newArray(number: Int): Array<TrsFilterConfig?> = arrayOfNulls(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrsFilterConfig> = Creator()
    }
}
