/*
 * Models a JSON response holding an optional "_embedded" object whose list carries standing
 * renewal entries, mapped by Gson through the FieldKey names, and lets each level travel through
 * an Android Parcel. Each class writes a presence int (0 absent, 1 present) before every nullable
 * value except the String. Its Parcel constructor reads the fields back in exactly that order, so
 * a change to one side must be mirrored on the other or every later field shifts.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldKey

data class StandingRenewalResponse(
        @field:FieldKey("_embedded")
        val _embedded: Embeded?
) : Parcelable {
    /**
     * takeIf consumes the presence flag; only when that flag is nonzero is the same parcel handed
     * to Embeded to read the nested payload.
     */
    constructor(parcel: Parcel) : this(
            parcel.takeIf { it.readInt() != 0 }?.let { Embeded(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (_embedded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _embedded.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<StandingRenewalResponse> {
        override fun createFromParcel(parcel: Parcel): StandingRenewalResponse {
            return StandingRenewalResponse(parcel)
        }

        override fun newArray(size: Int): Array<StandingRenewalResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class Embeded(
            @field:FieldKey("sPOStandingRenewalResponseList")
            val sPOStandingRenewalResponseList: List<SPOStandingRenewalResponse?>?
    ) : Parcelable {
        /**
         * Reads the layout that writeToParcel below produces: the list flag, then the size, then
         * one flag per element, followed by that element's fields when the flag is 1. A null list
         * writes [0] and an empty list writes [1, 0], so the two stay distinct after a round trip.
         */
        constructor(parcel: Parcel) : this(
                parcel.takeIf { it.readInt() != 0 }?.let {
                    mutableListOf<SPOStandingRenewalResponse?>().apply {
                        val size = it.readInt()
                        for (i in 0 until size) {
                            val isNotNull = it.readInt()
                            add(if (isNotNull != 0) SPOStandingRenewalResponse(it) else null)
                        }
                    }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (sPOStandingRenewalResponseList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sPOStandingRenewalResponseList.size)
                sPOStandingRenewalResponseList.forEach {
                    if (it == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Embeded> {
            override fun createFromParcel(parcel: Parcel): Embeded {
                return Embeded(parcel)
            }

            override fun newArray(size: Int): Array<Embeded?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SPOStandingRenewalResponse(
            @field:FieldKey("standingRenewalId")
            val standingRenewalId: Int?,
            @field:FieldKey("isActive")
            val isActive: Boolean?,
            @field:FieldKey("numberOfRenewal")
            val numberOfRenewal: Int?,
            @field:FieldKey("orderName")
            val orderName: String?,
            @field:FieldKey("productId")
            val productId: Int?
    ) : Parcelable {

        /**
         * Kotlin evaluates the arguments left to right, which keeps the reads aligned with
         * writeToParcel. Each Int and the Boolean take two ints, the flag and then the value.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (standingRenewalId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(standingRenewalId)
            }
            if (isActive == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // isActive is stored as a second int, so false writes [1, 0]. The reader takes
                // flag 1 as present and the following 0 as false, while null writes only [0].
                parcel.writeInt(if (isActive) 1 else 0)
            }
            if (numberOfRenewal == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(numberOfRenewal)
            }
            // writeString encodes null itself, so unlike the other fields orderName gets no
            // separate presence flag.
            parcel.writeString(orderName)
            if (productId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(productId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SPOStandingRenewalResponse> {
            override fun createFromParcel(parcel: Parcel): SPOStandingRenewalResponse {
                return SPOStandingRenewalResponse(parcel)
            }

            override fun newArray(size: Int): Array<SPOStandingRenewalResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
