/*
 * Holds one platform's number, optional name, coordinates, ids of lines passing it and optional
 * tariff zones, and converts it to and from a Parcel. writeToParcel and Creator.createFromParcel
 * share a fixed field order. NearestStop calls both for each entry of its platforms list, so any
 * change here also shifts NearestStop's stream.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop

import android.os.Parcel
import android.os.Parcelable

data class Platform(
    val platformNumber: Int,
    val platformName: String?,
    val latitude: Double,
    val longitude: Double,
    val passingLinesIds: List<Int?>,
    val tariffZones: List<TariffZone?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(platformNumber)
        parcel.writeString(platformName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Each id gets its own presence flag because the list allows null items: [5, null] writes
        // 2, then 1,5, then 0.
        parcel.writeInt(passingLinesIds.size)
        val it = passingLinesIds.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(next)
            }
        }
        // Returning early is valid only while tariffZones is the last field written.
        if (tariffZones == null) {
            parcel.writeInt(0)
            return
        }
        // There are two flag levels: 1 marks a present list, and then each zone is prefixed by 1,
        // or by 0 for a null entry.
        parcel.writeInt(1)
        val tariffZones2 = tariffZones
        parcel.writeInt(tariffZones2.size)
        val it2 = tariffZones.iterator()
        while (it2.hasNext()) {
            val next2 = it2.next()
            if (next2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                next2.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Platform> {
        override fun createFromParcel(parcel: Parcel): Platform {
            // result holds platformNumber, the first int written.
            val result = parcel.readInt()
            val platformName = parcel.readString()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            // Reads the count and then one flag per id; a flag of 0 adds null without consuming a
            // value.
            val listCapacity = parcel.readInt()
            val list: ArrayList<Int?> = ArrayList<Int?>(listCapacity)
            for (i in 0 until listCapacity) {
                list.add(if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()))
            }
            val tariffZones: ArrayList<TariffZone?>?
            if (parcel.readInt() == 0) {
                tariffZones = null
            } else {
                val listCapacity2 = parcel.readInt()
                val list2: ArrayList<TariffZone?> = ArrayList<TariffZone?>(listCapacity2)
                for (i2 in 0 until listCapacity2) {
                    // Null entries are kept, so the rebuilt list has the same size and positions
                    // as the written one.
                    list2.add(if (parcel.readInt() == 0) null else TariffZone.CREATOR.createFromParcel(
                        parcel
                    ))
                }
                tariffZones = list2
            }
            return Platform(
                result,
                platformName,
                latitude,
                longitude,
                list,
                tariffZones
            )
        }

        override fun newArray(size: Int): Array<Platform?> {
            return arrayOfNulls<Platform>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Platform> = Creator()
    }
}
