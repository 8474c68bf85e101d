/*
 * Carries one code and value pair as a Parcelable. writeToParcel writes the two nullable strings
 * in field order, and CREATOR reads them back in that same order, so the two sides must change
 * together.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalParametersV4(
    val parameterCode: String?,
    val parameterValue: String?
): Parcelable {
    override fun writeToParcel(flat: Parcel, flags: Int) = with(flat) {
        writeString(parameterCode)
        writeString(parameterValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<AdditionalParametersV4> {
        override fun createFromParcel(parcel: Parcel): AdditionalParametersV4 = parcel.run {
            return AdditionalParametersV4(
                    parameterCode = readString(),
                    parameterValue = readString()
            )
        }

        override fun newArray(size: Int): Array<AdditionalParametersV4?> = arrayOfNulls(size)
    }
}
