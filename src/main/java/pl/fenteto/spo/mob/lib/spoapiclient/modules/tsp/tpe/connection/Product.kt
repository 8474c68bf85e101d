/*
 * Lets a product id, an optional name and a price travel between Android components as a
 * Parcelable. CREATOR rebuilds the object by reading back exactly what writeToParcel wrote.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

import android.os.Parcel
import android.os.Parcelable

/**
 * One price offered for a connection segment. The parcel holds the fields in declaration order.
 */
data class Product(
    val productId: Int,
    val name: String?,
    val price: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        // writeString accepts null, so a product without a name comes back with a null name.
        parcel.writeString(name)
        parcel.writeInt(price)
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product =
            Product(parcel.readInt(), parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
