/*
 * Describes one rail connection as a list of segments, with helpers that flatten stop names and
 * total tariff distance, plus hand-written Parcelable support. Write and read must keep one field
 * order: id, segment count, each segment, the two strings, then a presence flag and optional
 * travelTime.
 */
package pl.fenteto.module.network.models.tpe.connection

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RailConnection(
    val id: Int,
    val segment: List<RailConnectionSegment>,
    val distinguishedStop: String?,
    val scheduleLabel: String? = null,
    val travelTime: Long? = null
): Parcelable {
    fun getAllStops() = segment.flatMap { it.zendaVik.map { details ->  details.stopName} }
    /**
     * Sums tariffDistance over segments, for example 12 and 30 give 42; an empty segment list
     * gives null.
     */
    fun getDistance() = segment.map { it.tariffDistance }.reduceOrNull { acc, d ->  acc + d}


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The count lets createFromParcel know how many segments to read back.
        parcel.writeInt(segment.size)
        segment.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeString(distinguishedStop)
        parcel.writeString(scheduleLabel)
        // A leading 0/1 marks whether travelTime is present
        travelTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(travelTime)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RailConnection> {
        override fun createFromParcel(parcel: Parcel): RailConnection {
            return run{
                val id = parcel.readInt()
                val size = parcel.readInt()
                val list = List(size){
                    parcelableCreator<RailConnectionSegment>().createFromParcel(parcel)
                }
                val distinguishedStop = parcel.readString()
                val scheduleLabel = parcel.readString()
                // A 0 marker means no long follows, so none is read.
                val travelTime = if(parcel.readInt() ==0) null else parcel.readLong()
                RailConnection(id,list,distinguishedStop,scheduleLabel,travelTime)
            }
        }

        override fun newArray(size: Int): Array<RailConnection?> {
            return arrayOfNulls(size)
        }

    }


}
