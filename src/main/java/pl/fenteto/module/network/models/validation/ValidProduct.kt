/*
 * Carries five nullable product fields across a hand-written Parcelable: writeToParcel writes them
 * in a fixed order, and CREATOR rebuilds the object through the Parcel constructor, reading that
 * same order.
 */
package pl.fenteto.module.network.models.validation

import android.os.Parcel
import android.os.Parcelable

data class ValidProduct(
    val codedPGID: String?,
    val pgid: String?,
    val productDefinitionId: Int?,
    val productDescription: String?,
    val salePrice: Int?,
): Parcelable{
    /**
     * readValue keeps a type tag, so a null Int survives the round trip, which readInt cannot
     * represent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Write order must mirror the Parcel constructor's read order, or values shift into the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codedPGID)
        parcel.writeString(pgid)
        parcel.writeValue(productDefinitionId)
        parcel.writeString(productDescription)
        parcel.writeValue(salePrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidProduct> {
        override fun createFromParcel(parcel: Parcel): ValidProduct {
            return ValidProduct(parcel)
        }

        override fun newArray(size: Int): Array<ValidProduct?> {
            return arrayOfNulls(size)
        }
    }
}
