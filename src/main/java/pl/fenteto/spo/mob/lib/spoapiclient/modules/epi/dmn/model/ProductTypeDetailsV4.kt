/*
 * Holds nine optional text fields about a product type and moves them through an Android Parcel.
 * writeToParcel writes each field with writeString in declaration order, and createFromParcel
 * reads them back with readString in that same order. The two lists must therefore change
 * together.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

data class ProductTypeDetailsV4(
    val destinationCode: String? = null,
    val destinationType: String? = null,
    val validOnLines: String? = null,
    val startCode: String? = null,
    val validOnRides: String? = null,
    val validOnTariffAreas: String? = null,
    val validTo: String? = null,
    val vehicleIdentifier: String? = null,
    val validFrom: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductTypeDetailsV4> {
        /**
         * Reads nine strings by position only, since the parcel carries no field names. Swapping
         * two lines here assigns values to the wrong fields with no error.
         */
        override fun createFromParcel(source: Parcel) = ProductTypeDetailsV4(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductTypeDetailsV4>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(destinationCode)

        writeString(destinationType)

        writeString(validOnLines)

        writeString(startCode)

        writeString(validOnRides)

        writeString(validOnTariffAreas)

        writeString(validTo)

        writeString(vehicleIdentifier)

        writeString(validFrom)

        // Unit makes the result of the with block match the return type of writeToParcel.
        Unit
    }
}
