/*
 * Lets a trip's stop list be written to and rebuilt from an Android Parcel. writeToParcel stores
 * the stop count and then has each TripStop write itself. Creator reads the count back and
 * rebuilds that many stops through TripStop.CREATOR in the same order, so both sides must keep the
 * same layout.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip

import android.os.Parcel
import android.os.Parcelable

data class TripDetailsResponse(
    val tripStops: List<TripStop>
) : Parcelable {
    class Creator : Parcelable.Creator<TripDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): TripDetailsResponse {
            // List is stored as its size followed by each stop
            val size = parcel.readInt()
            // Presized from the stored count; a count of 0 yields an empty list.
            val list = ArrayList<TripStop>(size)
            for (i in 0 until size) {
                list.add(TripStop.CREATOR.createFromParcel(parcel))
            }
            return TripDetailsResponse(
                tripStops = list
            )
        }

        override fun newArray(size: Int): Array<TripDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(tripStops.size)
        for (stop in tripStops) {
            stop.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TripDetailsResponse> = Creator()
    }
}
