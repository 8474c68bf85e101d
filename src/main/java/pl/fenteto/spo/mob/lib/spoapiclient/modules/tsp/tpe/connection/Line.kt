package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

import android.os.Parcel
import android.os.Parcelable

/**
 * The line a trip of a connection runs on. Trip writes it first into its parcel, so the read
 * order in createFromParcel must match writeToParcel exactly.
 */
data class Line(
    val lineNumber: Int,
    val lineType: Int,
    val vehicleType: Int,
    val lineNumberString: String,
    val direction: Int,
    val directionName: String,
    val routeVariant: Short,
    val companyId: Int,
    val companyName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lineNumber)
        parcel.writeInt(lineType)
        parcel.writeInt(vehicleType)
        parcel.writeString(lineNumberString)
        parcel.writeInt(direction)
        parcel.writeString(directionName)
        // Parcel has no Short writer, so the value goes out as an Int.
        parcel.writeInt(routeVariant.toInt())
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
    }

    companion object CREATOR : Parcelable.Creator<Line> {
        override fun createFromParcel(parcel: Parcel): Line = Line(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt().toShort(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Line?> = arrayOfNulls(size)
    }
}
