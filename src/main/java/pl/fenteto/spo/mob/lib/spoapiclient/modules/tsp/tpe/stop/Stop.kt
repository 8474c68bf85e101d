/*
 * Holds one stop's data and turns it into an Android Parcel and back. writeToParcel writes the
 * fields in declaration order, and the nested Creator rebuilds a Stop by reading them in exactly
 * that order. Nullable values get an int presence flag first, and lists get their size first.
 * Nested Platform, PassingLine and TariffZone items are written by their own writeToParcel and
 * read back through their CREATOR fields. Any change to the write order must be made in the
 * creator as well.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop

import android.os.Parcel
import android.os.Parcelable
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine

data class Stop(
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
    val tariffZones: List<TariffZone>?,
    val externalKey: String?,
    val onDemand: Boolean?,
    val seasonal: Boolean?,
) : Parcelable {
    /**
     * Reports that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stopId)
        dest.writeString(stopName)
        dest.writeInt(stopType)
        dest.writeInt(companyId)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // A nullable Int is written as a flag and then the value: 250 writes 1, 250, while null
        // writes only 0, so the reader checks the flag before reading a value.
        if (distanceMeters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(distanceMeters)
        }
        if (durationMinutes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationMinutes)
        }
        // A list is written as its size followed by each element's own data, with nothing between
        // elements, so each element must be read back in full.
        dest.writeInt(platforms.size)
        for (item in platforms) item.writeToParcel(dest, flags)
        dest.writeInt(passingLines.size)
        for (item in passingLines) item.writeToParcel(dest, flags)
        dest.writeString(cityName)
        if (tariffZone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tariffZone.writeToParcel(dest, flags)
        }
        // This nullable list needs both a flag and a size so that null differs from an empty list:
        // null writes 0, and an empty list writes 1, 0.
        if (tariffZones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tariffZones.size)
            for (item in tariffZones) item.writeToParcel(dest, flags)
        }
        dest.writeString(externalKey)
        // A nullable Boolean becomes ints: null writes 0, true writes 1, 1 and false writes 1, 0.
        if (onDemand == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (onDemand) 1 else 0)
        }
        if (seasonal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (seasonal) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Stop> {
        override fun createFromParcel(source: Parcel): Stop {
            // Kotlin evaluates constructor arguments left to right, so each read takes fields from
            // the parcel in the order writeToParcel wrote them. Moving one argument would shift
            // every later field. stopName is asserted non-null, so a null string there throws.
            return Stop(
                source.readInt(),                                        // stopId
                source.readString()!!,                                   // stopName
                source.readInt(),                                        // stopType
                source.readInt(),                                        // companyId
                source.readDouble(),                                     // latitude
                source.readDouble(),                                     // longitude
                if (source.readInt() == 0) null else source.readInt(),   // distanceMeters
                if (source.readInt() == 0) null else source.readInt(),   // durationMinutes
                generateSequence {
                    // take reads its count from the parcel before the lazy sequence runs, so the
                    // size comes before the items, as written. A count of 0 reads no element, and
                    // the endless sequence stops after that many items.
                    Platform.CREATOR.createFromParcel(source)
                }.take(source.readInt()).toList(),                       // platforms
                generateSequence {
                    PassingLine.CREATOR.createFromParcel(source)
                }.take(source.readInt()).toList(),                       // passingLines
                source.readString(),                                     // cityName
                if (source.readInt() == 0) null else TariffZone.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else generateSequence {
                    // The presence flag is read first, then take reads the size, then toList reads
                    // that many zones.
                    TariffZone.CREATOR.createFromParcel(source)
                }.take(source.readInt()).toList(),
                source.readString(),                                     // externalKey
                if (source.readInt() == 0) null else source.readInt() != 0, // onDemand
                if (source.readInt() == 0) null else source.readInt() != 0, // seasonal
            )
        }

        override fun newArray(size: Int): Array<Stop?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stop> = Creator()
    }
}
