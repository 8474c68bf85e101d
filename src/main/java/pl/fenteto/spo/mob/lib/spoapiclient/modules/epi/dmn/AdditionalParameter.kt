/*
 * Holds one code and value pair that can pass through an Android Parcel, where writeToParcel and
 * CREATOR handle the two strings in the same order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

data class AdditionalParameter(
    val parameterCode: String?,
    val parameterValue: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order is parameterCode, then parameterValue; createFromParcel reads them back by
     * position, so swapping either side swaps the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(parameterCode)
        out.writeString(parameterValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalParameter> =
            object : Parcelable.Creator<AdditionalParameter> {
                override fun createFromParcel(parcel: Parcel) = AdditionalParameter(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<AdditionalParameter?> = arrayOfNulls(size)
            }
    }
}
