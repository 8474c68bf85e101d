/*
 * Maps a settlement sale response from JSON via Gson and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel and the Parcel constructor must walk the seven
 * properties in the same order, and the nested Error is written inline as part of the outer
 * record. The CREATOR companions are what the platform calls to rebuild each type.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class SettlementSaleTransResponseV4(

	@SerializedName("mainTransId")
	val mainTransId: Int? = null,

	@SerializedName("paymentLink")
	val paymentLink: String? = null,

	@SerializedName("paymentNumber")
	val paymentNumber: String? = null,

	@SerializedName("error")
	val error: Error? = null,

	@SerializedName("payTransId")
	val payTransId: Int? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("OperationSPOGID")
	val operationSPOGID: String? = null

) : Parcelable {
    /**
     * Returns 0 because neither type carries file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order. For example, mainTransId = 5 writes 1 then 5, while null
     * writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if(mainTransId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(mainTransId)
        }

        // writeString accepts null itself, so string fields need no presence flag.
        out.writeString(paymentLink)
        out.writeString(paymentNumber)

        if(error == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // Error's fields are written directly with no class name, so the reader must call
            // Error(parcel) rather than a generic parcelable read.
            error.writeToParcel(out, flags)
        }

        if(payTransId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(payTransId)
        }

        out.writeString(status)
        out.writeString(operationSPOGID)

    }

    /**
     * Each flag is read before its value, mirroring writeToParcel. Reordering either side shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else Error(parcel),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    )

    data class Error(

            @SerializedName("code")
            val code: String? = null,

            @SerializedName("details")
            val details: String? = null,

            @SerializedName("field")
            val field: String? = null,

            @SerializedName("message")
            val message: String? = null

    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code)
            out.writeString(details)
            out.writeString(field)
            out.writeString(message)
        }

        // Reads the four strings in the same order that Error.writeToParcel writes them.
        constructor(parcel: Parcel) : this(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())


        // Parcelable lookup expects a static field named CREATOR, which this named companion
        // provides.
        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Android uses this companion to recreate instances when they are unparcelled, for example
     * from Intent extras.
     */
    companion object CREATOR : Parcelable.Creator<SettlementSaleTransResponseV4> {
        override fun createFromParcel(parcel: Parcel): SettlementSaleTransResponseV4 {
            return SettlementSaleTransResponseV4(parcel)
        }

        override fun newArray(size: Int): Array<SettlementSaleTransResponseV4?> {
            return arrayOfNulls(size)
        }
    }
}
