/*
 * Holds one sign shown for a trip (symbol, text and an int type) and moves it through a Parcel,
 * writing the three values in order and reading them back in that order. Trip writes these records
 * inline for its tripSigns list.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

import android.os.Parcel
import android.os.Parcelable

data class TripSign(
    val symbol: String,
    val text: String,
    val type: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(symbol)
        dest.writeString(text)
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<TripSign> {

        /**
         * Both strings must be present: the !! throws if a null string is read.
         */
        override fun createFromParcel(source: Parcel): TripSign {
            return TripSign(
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<TripSign?> {
            return arrayOfNulls(size)
        }
    }

}
