/*
 * Maps a paged JSON response, under the keys "_embedded" and "page", into nested data classes that
 * can also travel through an Android Parcel. The outer writeToParcel writes a presence flag and
 * then the Embedded wrapper, followed by a flag and the Page. Embedded writes a flag, a count and
 * each item in turn, and each item writes its fields in a fixed order. Each Creator must read in
 * exactly the order its matching writeToParcel writes, so a field added or moved in one must be
 * matched in the other.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

// Nullable values are written behind a leading int: 0 for null, 1 for present.
data class StandingOrdersResponse(
    @field:FieldKey("_embedded") val _embedded: Embedded?,
    @field:FieldKey("page") val page: Page?
) : Parcelable {

    /**
     * Items are written inline through their own writeToParcel rather than writeParcelable, so no
     * class name goes into the parcel, and the reader must call the item CREATOR directly.
     */
    data class Embedded(
        @field:FieldKey("sPOStandingOrderResponseList") val sPOStandingOrderResponseList: List<SPOStandingOrderResponse>?
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            val list = sPOStandingOrderResponseList
            if (list == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The count lets createFromParcel know how many items follow; two items produce 1,
                // 2, item, item, while an empty list produces 1, 0 and reads back as an empty
                // list, not null.
                out.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<Embedded> {
            override fun createFromParcel(parcel: Parcel): Embedded {
                val list: ArrayList<SPOStandingOrderResponse>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    // The reader trusts the count written just before it, so the list is sized
                    // once and filled by reading that many items in sequence.
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(SPOStandingOrderResponse.CREATOR.createFromParcel(parcel))
                    }
                }
                return Embedded(
                    sPOStandingOrderResponseList = list
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<Embedded>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Embedded> = Creator()
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        val embedded = _embedded
        if (embedded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Embedded writes straight after its flag, which is why the reader checks the flag
            // before calling Embedded.CREATOR.
            embedded.writeToParcel(out, flags)
        }
        val page = this.page
        if (page == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            page.writeToParcel(out, flags)
        }
    }

    data class SPOStandingOrderResponse(
        @field:FieldKey("amount") val amount: Int?,
        @field:FieldKey("clientAccountId") val clientAccountId: Int?,
        @field:FieldKey("dateFrom") val dateFrom: String?,
        @field:FieldKey("dateTo") val dateTo: String?,
        @field:FieldKey("frequency") val frequency: String?,
        @field:FieldKey("isActive") val isActive: Boolean?,
        @field:FieldKey("orderName") val orderName: String?,
        @field:FieldKey("standingOrderId") val standingOrderId: Int?,
        @field:FieldKey("standingOrderType") val standingOrderType: String?
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Strings go through writeString, which records null by itself, so only the Int and
         * Boolean fields need the 0/1 flag; the write order is amount, clientAccountId, dateFrom,
         * dateTo, frequency, isActive, orderName, standingOrderId, standingOrderType.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            val amount = this.amount
            if (amount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(amount)
            }
            val clientAccountId = this.clientAccountId
            if (clientAccountId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(clientAccountId)
            }
            out.writeString(dateFrom)
            out.writeString(dateTo)
            out.writeString(frequency)
            val isActive = this.isActive
            if (isActive == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Boolean is stored as an int after its flag, so false writes 1, 0, true writes 1,
                // 1 and null writes only 0.
                out.writeInt(if (isActive) 1 else 0)
            }
            out.writeString(orderName)
            val standingOrderId = this.standingOrderId
            if (standingOrderId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(standingOrderId)
            }
            out.writeString(standingOrderType)
        }

        class Creator : Parcelable.Creator<SPOStandingOrderResponse> {
            /**
             * Kotlin evaluates arguments in source order, so these reads run top to bottom and
             * match the write order; each flagged field reads a second int only when its flag is
             * nonzero.
             */
            override fun createFromParcel(parcel: Parcel): SPOStandingOrderResponse =
                SPOStandingOrderResponse(
                    amount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    clientAccountId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    dateFrom = parcel.readString(),
                    dateTo = parcel.readString(),
                    frequency = parcel.readString(),
                    isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    orderName = parcel.readString(),
                    standingOrderId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    standingOrderType = parcel.readString()
                )
            override fun newArray(size: Int) = arrayOfNulls<SPOStandingOrderResponse>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SPOStandingOrderResponse> = Creator()
        }
    }

    class Creator : Parcelable.Creator<StandingOrdersResponse> {
        override fun createFromParcel(parcel: Parcel): StandingOrdersResponse =
            StandingOrdersResponse(
                _embedded = if (parcel.readInt() == 0) null else Embedded.CREATOR.createFromParcel(parcel),
                page = if (parcel.readInt() != 0) Page.CREATOR.createFromParcel(parcel) else null
            )
        override fun newArray(size: Int) = arrayOfNulls<StandingOrdersResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandingOrdersResponse> = Creator()
    }
}
