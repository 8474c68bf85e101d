/*
 * Holds the reply to a settlement sale transaction, which Gson fills from JSON using the keys in
 * the field annotations, and lets it pass between Android components as a Parcelable. The outer
 * class and the nested error type both write their fields to a Parcel and read them back through a
 * Parcel constructor. The read order must match the write order exactly. The error is written
 * inline into the outer parcel, not as a separate parcelable object.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldKey

data class SettlementSaleTransResponseV5(@field:FieldKey("mainTransId") val mainTransId: Int? = null,
                                          @field:FieldKey("paymentLink") val paymentLink: String? = null,
                                          @field:FieldKey("paymentNumber") val paymentNumber: String? = null,
                                          @field:FieldKey("error") val error: Error? = null,
                                          @field:FieldKey("payTransId") val payTransId: Int? = null,
                                          @field:FieldKey("status") val status: String? = null,
                                          @field:FieldKey("OperationSPOGID") val operationSPOGID: String? = null) : Parcelable {

    /**
     * Nested error details. All four fields are nullable strings, and writeString accepts null, so
     * no presence flag is written for them.
     */
    data class Error(
        @field:FieldKey("code") val code: String? = null,
        @field:FieldKey("details") val details: String? = null,
        @field:FieldKey("field") val field: String? = null,
        @field:FieldKey("message") val message: String? = null) : Parcelable {
        /**
         * Reads code, details, field and message in that order, the same order writeToParcel
         * writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(details)
            parcel.writeString(field)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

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
     * Mirrors writeToParcel step by step. For each flagged value the first readInt is the flag,
     * and only a nonzero flag reads the value itself. For example, a null mainTransId was written
     * as a single 0, so the next read is paymentLink.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { _ -> parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { _ -> Error.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { _ -> parcel.readInt() },
        parcel.readString(),
        parcel.readString()) {
    }

    // Nullable values are preceded by a flag: 0 for null, 1 for a present value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mainTransId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mainTransId)
        }
        parcel.writeString(paymentLink)
        parcel.writeString(paymentNumber)
        if (error == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Writes the error's strings straight into this parcel with no type marker, so the
            // reader must know to rebuild an error at this position.
            error.writeToParcel(parcel, flags)
        }
        if (payTransId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(payTransId)
        }
        parcel.writeString(status)
        parcel.writeString(operationSPOGID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SettlementSaleTransResponseV5> {
        override fun createFromParcel(parcel: Parcel): SettlementSaleTransResponseV5 {
            return SettlementSaleTransResponseV5(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SettlementSaleTransResponseV5?> {
            return arrayOfNulls(size)
        }
    }
}
