/*
 * Lets a ticket of id, name and price cross Android component boundaries as a Parcel.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

import android.os.Parcel
import android.os.Parcelable

data class Ticket(
    val id: Int,
    val name: String,
    val price: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(price)
    }

    class Creator : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            // Reads must mirror writeToParcel's order of id, name, price; a null name fails the !!
            // check.
            return Ticket(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android looks for it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = Creator()
    }
}
