/*
 * Wraps a list of stops and parcels it as a size followed by each Stop's own encoding. The Creator
 * reads the size first and then rebuilds that many stops through Stop.CREATOR.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop

import android.os.Parcel
import android.os.Parcelable

data class StopsResponse(
    val stops: List<Stop>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stops.size)
        for (item in stops) item.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<StopsResponse>
    {
        override fun createFromParcel(source: Parcel): StopsResponse {
            return StopsResponse(
                generateSequence {
                    // The lazy sequence builds stops only as toList pulls them, up to the count
                    // that take read.
                    Stop.CREATOR.createFromParcel(source)
                }.take(source.readInt()).toList()
            )
        }

        override fun newArray(size: Int): Array<StopsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopsResponse> = Creator()
    }
}
