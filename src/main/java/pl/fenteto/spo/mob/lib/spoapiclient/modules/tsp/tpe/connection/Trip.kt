/*
 * Carries one trip of a connection (its line, operator, end points, service features, occupancy
 * figures and optional vehicle details) between Android components by writing it field by field
 * into a Parcel and rebuilding it in the same order. writeToParcel and CREATOR.createFromParcel
 * must stay mirror images, because a Parcel stores no field names and every read has to land on
 * the value its matching write produced. Each nullable value is preceded by an int flag, 0 for
 * null and 1 for present. The nested MainDestination and VehicleInfo, and TripSign, use the same
 * scheme and write straight into the parent's stream.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

import android.os.Parcel
import android.os.Parcelable

/**
 * Adding or reordering a property needs the same change in writeToParcel and in createFromParcel,
 * or every later field is read from the wrong position.
 */
data class Trip(
    val line: Line,
    val tripId: Int,
    val tripNumber: Int,
    val operatorId: Int,
    val operatorName: String,
    val origin: String,
    val mainDestinations: List<MainDestination>?,
    val destination: String,
    val tripDirectionThere: Boolean,
    val bicycle: Boolean,
    val wifi: Boolean,
    val lowFloor: Boolean,
    val tripSigns: List<TripSign>?,
    val avgPassengersNumber: Int?,
    val maxPassengersNumber: Int?,
    val vehicleInfo: VehicleInfo?
) : Parcelable {

    /**
     * 0 declares that no special contents such as file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Line goes first and is read first with Line.CREATOR, so its own read must consume
        // exactly what its write produced.
        line.writeToParcel(dest, flags)
        dest.writeInt(tripId)
        dest.writeInt(tripNumber)
        dest.writeInt(operatorId)
        dest.writeString(operatorName)
        dest.writeString(origin)
        // Nullable lists: presence flag, then size, then each element
        if (mainDestinations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size lets the reader allocate the list and know how many records follow; two
            // destinations give 1, 2, then two MainDestination records, and an empty list gives 1,
            // 0, which reads back as an empty list rather than null.
            dest.writeInt(mainDestinations.size)
            for (mainDestination in mainDestinations) {
                mainDestination.writeToParcel(dest, flags)
            }
        }
        dest.writeString(destination)
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt((if (tripDirectionThere) 1 else 0))
        dest.writeInt((if (bicycle) 1 else 0))
        dest.writeInt((if (wifi) 1 else 0))
        dest.writeInt((if (lowFloor) 1 else 0))
        if (tripSigns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tripSigns.size)
            for (tripSign in tripSigns) {
                tripSign.writeToParcel(dest, flags)
            }
        }
        if (avgPassengersNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For 42 the stream holds 1, 42; for null it holds a single 0.
            dest.writeInt(avgPassengersNumber)
        }
        if (maxPassengersNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxPassengersNumber)
        }
        if (vehicleInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested record is written inline after its flag, with no size or marker of its
            // own.
            vehicleInfo.writeToParcel(dest, flags)
        }
    }

    data class MainDestination(
        val id: Int?,
        val name: String?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only id gets a flag, because writeString accepts null and readString returns it.
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<MainDestination> {

            override fun createFromParcel(source: Parcel): MainDestination {
                // Kotlin evaluates arguments left to right, so the flag is read before the id it
                // guards.
                return MainDestination(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<MainDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VehicleInfo(
        val vehicleId: Int?,
        val passengersNumber: Int?,
        val occupancy: Int?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each of the three values takes one or two ints; (5, null, 80) becomes 1, 5, 0, 1,
            // 80.
            if (vehicleId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(vehicleId)
            }
            if (passengersNumber == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(passengersNumber)
            }
            if (occupancy == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(occupancy)
            }
        }

        companion object CREATOR : Parcelable.Creator<VehicleInfo> {

            override fun createFromParcel(source: Parcel): VehicleInfo {
                // Left-to-right argument evaluation pairs each flag read with the value read right
                // after it.
                return VehicleInfo(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<VehicleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Trip> {

        override fun createFromParcel(source: Parcel): Trip {
            val line = Line.CREATOR.createFromParcel(source)
            val tripId = source.readInt()
            val tripNumber = source.readInt()
            val operatorId = source.readInt()
            // The !! turns a null read into a NullPointerException instead of storing null in a
            // non-null property.
            val operatorName = source.readString()!!
            val origin = source.readString()!!
            val mainDestinations: ArrayList<MainDestination>?
            if (source.readInt() == 0) {
                mainDestinations = null
            } else {
                val size = source.readInt()
                // The loop runs exactly size times, so a written size of 0 yields an empty list.
                mainDestinations = ArrayList(size)
                for (index in 0 until size) {
                    mainDestinations.add(MainDestination.CREATOR.createFromParcel(source))
                }
            }
            val destination = source.readString()!!
            // Any non-zero int reads as true, matching the 1 written for true.
            val tripDirectionThere = source.readInt() != 0
            val bicycle = source.readInt() != 0
            val wifi = source.readInt() != 0
            val lowFloor = source.readInt() != 0
            val tripSigns: ArrayList<TripSign>?
            if (source.readInt() == 0) {
                tripSigns = null
            } else {
                val size = source.readInt()
                tripSigns = ArrayList(size)
                for (index in 0 until size) {
                    tripSigns.add(TripSign.CREATOR.createFromParcel(source))
                }
            }
            val avgPassengersNumber = if (source.readInt() == 0) null else source.readInt()
            val maxPassengersNumber = if (source.readInt() == 0) null else source.readInt()
            // The nested VehicleInfo is read only when its flag is non-zero.
            val vehicleInfo = if (source.readInt() == 0) null else VehicleInfo.CREATOR.createFromParcel(source)
            return Trip(
                line,
                tripId,
                tripNumber,
                operatorId,
                operatorName,
                origin,
                mainDestinations,
                destination,
                tripDirectionThere,
                bicycle,
                wifi,
                lowFloor,
                tripSigns,
                avgPassengersNumber,
                maxPassengersNumber,
                vehicleInfo
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it reads a typed Trip array.
         */
        override fun newArray(size: Int): Array<Trip?> {
            return arrayOfNulls(size)
        }
    }

}
