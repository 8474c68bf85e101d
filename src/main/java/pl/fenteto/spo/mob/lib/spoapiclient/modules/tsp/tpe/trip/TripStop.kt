/*
 * Writes one trip stop to an Android Parcel and rebuilds it field by field, in a fixed order that
 * writeToParcel and Creator must share. The nullable Stop and the two nullable Int distances each
 * come after an Int flag, 0 for null and 1 for present, because a bare readInt cannot tell a
 * missing value from a real one. Platform is written with no flag, since its property is non-null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip

import android.os.Parcel
import android.os.Parcelable
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop

data class TripStop(
    val stopOrder: Int,
    val plannedDepartureMinutes: Int,
    val platform: Platform,
    val stop: Stop?,
    val tariffDistance: Int?,
    val realDistance: Int?,
    val cityName: String?,
    val busInfo: String?
) : Parcelable {
    class Creator : Parcelable.Creator<TripStop> {
        override fun createFromParcel(parcel: Parcel): TripStop {
            return TripStop(
                stopOrder = parcel.readInt(),
                plannedDepartureMinutes = parcel.readInt(),
                platform = Platform.CREATOR.createFromParcel(parcel),
                stop = if (parcel.readInt() == 0) null else Stop.CREATOR.createFromParcel(parcel),
                tariffDistance = if (parcel.readInt() == 0) null else parcel.readInt(),
                realDistance = if (parcel.readInt() == 0) null else parcel.readInt(),
                cityName = parcel.readString(),
                busInfo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TripStop?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(stopOrder)
        out.writeInt(plannedDepartureMinutes)
        platform.writeToParcel(out, flags)
        if (stop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            stop.writeToParcel(out, flags)
        }
        if (tariffDistance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tariffDistance)
        }
        if (realDistance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(realDistance)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        out.writeString(cityName)
        out.writeString(busInfo)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TripStop> = Creator()
    }
}
