/*
 * Holds one stop's identity, coordinates, optional distance and travel time, its platforms,
 * passing lines and tariff data, and converts it to and from an Android Parcel. writeToParcel
 * emits the fields in a fixed order, and the nested Creator's createFromParcel reads them back in
 * exactly that order, so the two must change together. Nullable numbers, objects and lists are
 * preceded by an int presence flag: 0 means null, and 1 is followed by the value. The two required
 * lists are written as a size followed by each element through that element's own parcel code.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop

import android.os.Parcel
import android.os.Parcelable
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine

data class NearestStop(
    val stopId: Int,
    val stopName: String,
    val stopType: Int,
    val companyId: Int,
    var latitude: Double,
    var longitude: Double,
    val distanceMeters: Int?,
    val durationMinutes: Int?,
    var platforms: List<Platform>,
    var passingLines: List<PassingLine>,
    val cityName: String?,
    val tariffZone: TariffZone?,
    val externalKey: String?,
    val onDemand: Boolean?,
    val seasonal: Boolean?,
    val tariffZones: List<TariffZone>?,
    val vehicleTypes: List<Int>?
) : Parcelable {
    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format; createFromParcel reads the same sequence, so
     * adding or moving a field needs the same edit there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stopId)
        parcel.writeString(stopName)
        parcel.writeInt(stopType)
        parcel.writeInt(companyId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // For example, a null distance writes only 0, while a distance of 250 writes 1 and then
        // 250, two ints.
        if (distanceMeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(distanceMeters)
        }
        if (durationMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationMinutes)
        }
        // Required lists carry a count but no presence flag, and each element must read back
        // exactly the data its writeToParcel wrote, or every later field shifts.
        parcel.writeInt(platforms.size)
        for (platform in platforms) {
            platform.writeToParcel(parcel, flags)
        }
        parcel.writeInt(passingLines.size)
        for (passingLine in passingLines) {
            passingLine.writeToParcel(parcel, flags)
        }
        // writeString encodes null itself, so cityName and externalKey need no separate flag.
        parcel.writeString(cityName)
        if (tariffZone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tariffZone.writeToParcel(parcel, flags)
        }
        parcel.writeString(externalKey)
        // Each Boolean becomes up to two ints: null gives 0, false gives 1,0 and true gives 1,1.
        if (onDemand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (onDemand) 1 else 0)
        }
        if (seasonal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (seasonal) 1 else 0)
        }
        if (tariffZones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val tariffZones2 = tariffZones
            parcel.writeInt(tariffZones2.size)
            val it = tariffZones.iterator()
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, flags)
            }
        }
        // The early return works only because vehicleTypes is the last field; a field appended
        // after it would be skipped whenever vehicleTypes is null.
        if (vehicleTypes == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        val vehicleTypes2 = vehicleTypes
        parcel.writeInt(vehicleTypes2.size)
        val it2 = vehicleTypes.iterator()
        while (it2.hasNext()) {
            parcel.writeInt(it2.next())
        }
    }

    /**
     * Reads the stream in the writer's order, and consumes each presence int before deciding
     * whether a value follows.
     */
    class Creator : Parcelable.Creator<NearestStop> {
        override fun createFromParcel(parcel: Parcel): NearestStop {
            // result is the stopId, the first int written.
            val result = parcel.readInt()
            val stopName = parcel.readString() as String
            val stopType = parcel.readInt()
            val companyId = parcel.readInt()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            var distanceMeters: Int?
            if (parcel.readInt() == 0) {
                distanceMeters = null
            } else {
                distanceMeters = Integer.valueOf(parcel.readInt())
            }
            var durationMinutes: Int?
            if (parcel.readInt() == 0) {
                durationMinutes = null
            } else {
                durationMinutes = Integer.valueOf(parcel.readInt())
            }
            // Each count serves as both the loop bound and the initial ArrayList capacity; a count
            // of 0 yields an empty, non-null list.
            val listCapacity = parcel.readInt()
            val list: ArrayList<Platform> = ArrayList<Platform>(listCapacity)
            for (i in 0 until listCapacity) {
                list.add(Platform.CREATOR.createFromParcel(parcel))
            }
            val listCapacity2 = parcel.readInt()
            val list2: ArrayList<PassingLine> = ArrayList<PassingLine>(listCapacity2)
            for (i2 in 0 until listCapacity2) {
                list2.add(PassingLine.CREATOR.createFromParcel(parcel))
            }
            val cityName = parcel.readString()
            val tariffZone = if (parcel.readInt() == 0) null else TariffZone.CREATOR.createFromParcel(parcel)
            val externalKey = parcel.readString()
            val onDemand: Boolean?
            onDemand = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val seasonal: Boolean?
            seasonal = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            var tariffZones: ArrayList<TariffZone>?
            if (parcel.readInt() == 0) {
                tariffZones = null
            } else {
                val listCapacity3 = parcel.readInt()
                val list3: ArrayList<TariffZone> = ArrayList<TariffZone>(listCapacity3)
                for (i3 in 0 until listCapacity3) {
                    list3.add(TariffZone.CREATOR.createFromParcel(parcel))
                }
                tariffZones = list3
            }
            var vehicleTypes: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                vehicleTypes = null
            } else {
                val listCapacity4 = parcel.readInt()
                val list4: ArrayList<Int> = ArrayList<Int>(listCapacity4)
                for (i4 in 0 until listCapacity4) {
                    list4.add(Integer.valueOf(parcel.readInt()))
                }
                vehicleTypes = list4
            }
            return NearestStop(
                result,
                stopName,
                stopType,
                companyId,
                latitude,
                longitude,
                distanceMeters,
                durationMinutes,
                list,
                list2,
                cityName,
                tariffZone,
                externalKey,
                onDemand,
                seasonal,
                tariffZones,
                vehicleTypes
            )
        }

        /**
         * Used to size arrays of parcelled stops; every slot starts as null.
         */
        override fun newArray(size: Int): Array<NearestStop?> {
            return arrayOfNulls<NearestStop>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearestStop> = Creator()
    }
}
