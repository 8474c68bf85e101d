/*
 * Describes one travel connection: walking, travel, driving and waiting totals, transfer count and
 * its ordered segments, and makes it Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order, or every later read gets the wrong value.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

import android.os.Parcel
import android.os.Parcelable

data class Connection(

	val	totalWalkedMeters: Int,
	val	totalTraveledMinutes: Int,
	val	drivingTimeMinutes: Int,
	val	totalWaitingMinutes: Int,
	val	transfers: Byte,
	val	exceededWalkingDistance: Boolean?,
	val	connectionVariant: String?,
	val	connectionSegments: List<ConnectionSegment>

) : Parcelable
{

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(totalWalkedMeters)
		parcel.writeInt(totalTraveledMinutes)
		parcel.writeInt(drivingTimeMinutes)
		parcel.writeInt(totalWaitingMinutes)
		parcel.writeByte(transfers)

		// A null flag is written as a single 0, and a set flag as 1 followed by 1 for true or 0
		// for false; createFromParcel reads the second int only when the first is not 0.
		if(exceededWalkingDistance != null) {
			parcel.writeInt(1)
			parcel.writeInt(if(exceededWalkingDistance) 1 else 0)
		}
		else {
			parcel.writeInt(0)
		}

		parcel.writeString(connectionVariant)

		// The count lets createFromParcel know how many segments follow, e.g. 3 means three
		// ConnectionSegment records.
		parcel.writeInt(connectionSegments.size)
		connectionSegments.forEach { it.writeToParcel(parcel, flags) }
	}

	companion object CREATOR : Parcelable.Creator<Connection> {

		override fun createFromParcel(parcel: Parcel): Connection {
			return Connection(
				parcel.readInt(), 		/*.totalWalkedMeters=*/
				parcel.readInt(),		/*.totalTraveledMinutes=*/
				parcel.readInt(), 		/*.drivingTimeMinutes=*/
				parcel.readInt(), 		/*.totalWaitingMinutes=*/
				parcel.readByte(), 		/*.transfers=*/
				if(parcel.readInt() == 0) null else parcel.readInt() != 0, /*.exceededWalkingDistance=*/
				parcel.readString(), 	/*.connectionVariant=*/
				parcel.readInt().let { size ->
					ArrayList<ConnectionSegment>(size).apply {
						// Each segment is read with ConnectionSegment's own creator, matching how
						// it was written.
						repeat(size) { add(ConnectionSegment.CREATOR.createFromParcel(parcel)) }
					}
				} /*.connectionSegments=*/
			)
		}

		override fun newArray(size: Int): Array<Connection?> {
			return arrayOfNulls(size)
		}
	}
}
