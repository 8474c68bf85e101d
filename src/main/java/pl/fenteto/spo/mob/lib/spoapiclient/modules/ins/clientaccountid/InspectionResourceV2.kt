/*
 * Carries one inspection record, with every field nullable, across Android Parcels. writeToParcel
 * writes the fields in a fixed order through private Parcel helpers, and the CREATOR companion
 * reads them back in exactly the same order. The helpers put a presence flag before each nullable
 * number, boolean or list so that null survives the round trip. Strings use the Parcel's own
 * writeString/readString pair instead. Reads and writes must stay in step, because the Parcel
 * holds no field names, only a flat sequence of values.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.clientaccountid

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class InspectionResourceV2(
    val clientAccountId: Int?,
    val clientIdType: String?,
    val companyId: Int?,
    val departureHour: Int?,
    val departureMinute: Int?,
    val deviceSeries: String?,
    val deviceType: String?,
    val deviceTypeName: String?,
    val eventCode: String?,
    val executingTeam_Code: Int?,
    val inspectedProducts: List<InspectedProduct?>?,
    val inspectionDate: String?,
    val inspectionId: Int?,
    val inspectionStatus: String?,
    val inspectorId: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val penaltyPaid: Boolean?,
    val penaltyNumber: String?,
    val penaltyReason: String?,
    val quantity: Int?,
    val rideCode: String?,
    val rideId: Int?,
    val serviceType: String?,
    val shiftId: Int?,
    val stopId: Int?,
    val stopDescription: String?,
    val lineCode: String?,
    val vehicleId: Int?,
    val vehicleCode: String?
) : Parcelable {
    /**
     * The order of these calls is the wire format. A field added or moved here must go to the same
     * position in createFromParcel, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeOptionalInt(clientAccountId)
            writeString(this@InspectionResourceV2.clientIdType)
            writeOptionalInt(companyId)
            writeOptionalInt(departureHour)
            writeOptionalInt(departureMinute)
            writeString(this@InspectionResourceV2.deviceSeries)
            writeString(this@InspectionResourceV2.deviceType)
            writeString(this@InspectionResourceV2.deviceTypeName)
            writeString(this@InspectionResourceV2.eventCode)
            writeOptionalInt(executingTeam_Code)
            // The incoming flags are passed on so each nested InspectedProduct is written with the
            // same flags this object received.
            writeOptionalList(inspectedProducts, flags)
            writeString(this@InspectionResourceV2.inspectionDate)
            writeOptionalInt(inspectionId)
            writeString(this@InspectionResourceV2.inspectionStatus)
            writeOptionalInt(inspectorId)
            // A null latitude takes one int (0). A value such as 52.2 takes an int 1 followed by a
            // double, so the width of this field depends on whether it is present.
            writeOptionalDouble(latitude)
            writeOptionalDouble(longitude)
            writeOptionalBoolean(penaltyPaid)
            writeString(this@InspectionResourceV2.penaltyNumber)
            writeString(this@InspectionResourceV2.penaltyReason)
            writeOptionalInt(quantity)
            writeString(this@InspectionResourceV2.rideCode)
            writeOptionalInt(rideId)
            writeString(this@InspectionResourceV2.serviceType)
            writeOptionalInt(shiftId)
            writeOptionalInt(stopId)
            writeString(this@InspectionResourceV2.stopDescription)
            writeString(this@InspectionResourceV2.lineCode)
            writeOptionalInt(vehicleId)
            writeString(this@InspectionResourceV2.vehicleCode)
        }
    }

    /**
     * Returns 0 because the written contents flag no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InspectionResourceV2> {
        override fun createFromParcel(parcel: Parcel): InspectionResourceV2 {
            // Mirrors writeToParcel call for call. The products list is rebuilt by handing each
            // present element to the InspectedProduct creator.
            return InspectionResourceV2(
                    clientAccountId = parcel.readOptionalInt(),
                    clientIdType = parcel.readString(),
                    companyId = parcel.readOptionalInt(),
                    departureHour = parcel.readOptionalInt(),
                    departureMinute = parcel.readOptionalInt(),
                    deviceSeries = parcel.readString(),
                    deviceType = parcel.readString(),
                    deviceTypeName = parcel.readString(),
                    eventCode = parcel.readString(),
                    executingTeam_Code = parcel.readOptionalInt(),
                    inspectedProducts = parcel.readOptionalList { parcelableCreator<InspectedProduct>().createFromParcel(it) },
                    inspectionDate = parcel.readString(),
                    inspectionId = parcel.readOptionalInt(),
                    inspectionStatus = parcel.readString(),
                    inspectorId = parcel.readOptionalInt(),
                    latitude = parcel.readOptionalDouble(),
                    longitude = parcel.readOptionalDouble(),
                    penaltyPaid = parcel.readOptionalBoolean(),
                    penaltyNumber = parcel.readString(),
                    penaltyReason = parcel.readString(),
                    quantity = parcel.readOptionalInt(),
                    rideCode = parcel.readString(),
                    rideId = parcel.readOptionalInt(),
                    serviceType = parcel.readString(),
                    shiftId = parcel.readOptionalInt(),
                    stopId = parcel.readOptionalInt(),
                    stopDescription = parcel.readString(),
                    lineCode = parcel.readString(),
                    vehicleId = parcel.readOptionalInt(),
                    vehicleCode = parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<InspectionResourceV2?> {
            return arrayOfNulls(size)
        }
    }
}

// Nullable values are written with a leading presence flag: 0 = null, 1 = value follows.

private fun Parcel.writeOptionalInt(value: Int?) {
    // For example, 7 is written as [1, 7] and null as [0]. readOptionalInt reads the flag first
    // and reads the second int only when the flag is nonzero.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private fun Parcel.writeOptionalDouble(value: Double?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeDouble(value)
    }
}

private fun Parcel.writeOptionalBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // A Boolean has no Parcel primitive here, so it becomes an int after the flag: true gives
        // [1, 1], false gives [1, 0] and null gives [0].
        writeInt(if (value) 1 else 0)
    }
}

/**
 * Layout: list flag, size, then a flag per element followed by that product's own data. For
 * example, [p, null] gives 1, 2, 1, <p's data>, 0, and a null list gives just 0.
 */
private fun Parcel.writeOptionalList(list: List<InspectedProduct?>?, flags: Int) {
    if (list == null) {
        writeInt(0)
        return
    }
    writeInt(1)
    writeInt(list.size)
    for (product in list) {
        if (product == null) {
            writeInt(0)
        } else {
            writeInt(1)
            product.writeToParcel(this, flags)
        }
    }
}

/**
 * Any nonzero flag counts as present, so only an exact 0 yields null.
 */
private fun Parcel.readOptionalInt(): Int? = if (readInt() == 0) null else readInt()

private fun Parcel.readOptionalDouble(): Double? = if (readInt() == 0) null else readDouble()

private fun Parcel.readOptionalBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

private inline fun <T> Parcel.readOptionalList(readItem: (Parcel) -> T): List<T?>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    // The capacity is taken from the written size. An empty list reads a size of 0 and returns an
    // empty list rather than null.
    val list = ArrayList<T?>(size)
    repeat(size) {
        // readItem runs only for a nonzero element flag, matching the per-element flag that
        // writeOptionalList writes, so null elements keep their positions.
        list.add(if (readInt() == 0) null else readItem(this))
    }
    return list
}
