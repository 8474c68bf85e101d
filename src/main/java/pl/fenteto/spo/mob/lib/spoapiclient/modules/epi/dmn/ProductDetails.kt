/*
 * Holds the details of a single product as nullable text and count fields so it can be passed
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them, because a Parcel has no field names, only a position. The
 * two nullable Int fields use a presence flag, so reading and writing them must stay paired.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

data class ProductDetails(
    val activationFrom: String?,
    val destinationCode: String?,
    val destinationType: String?,
    val firstValidationTime: String?,
    val numberOfCheckin: Int?,
    val numberOfCheckout: Int?,
    val startCode: String?,
    val validFrom: String?,
    val validOnLines: String?,
    val validOnRides: String?,
    val validOnTariffAreas: String?,
    val validTo: String?,
    val vehicleIdentifier: String?,

) : Parcelable {

    /**
     * Rebuilds an instance from a parcel in declaration order. For each count, a non-zero flag
     * makes it read the next Int: a flag of 1 followed by 5 gives 5. A flag of 0 gives null and
     * consumes nothing more.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * The write order here must mirror the parcel constructor field for field; adding or
     * reordering a property means changing both or later fields will be read from the wrong
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activationFrom)
        parcel.writeString(destinationCode)
        parcel.writeString(destinationType)
        parcel.writeString(firstValidationTime)
        // Nullable ints are written as a presence flag followed by the value
        if (numberOfCheckin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfCheckin)
        }
        if (numberOfCheckout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfCheckout)
        }
        parcel.writeString(startCode)
        parcel.writeString(validFrom)
        parcel.writeString(validOnLines)
        parcel.writeString(validOnRides)
        parcel.writeString(validOnTariffAreas)
        parcel.writeString(validTo)
        parcel.writeString(vehicleIdentifier)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild ProductDetails instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            return ProductDetails(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}
