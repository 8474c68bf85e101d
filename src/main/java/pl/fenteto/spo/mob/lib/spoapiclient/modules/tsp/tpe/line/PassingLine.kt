/*
 * Holds one transit line's ids, type codes, number, name, company and supervisor, and makes it
 * Parcelable for passing between Android components. writeToParcel writes the nine fields in
 * constructor order, and Creator reads them back in that same order, so both sequences must change
 * together.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line

import android.os.Parcel
import android.os.Parcelable

data class PassingLine(
        val lineId: Int,
        val lineType: Int,
        val vehicleType: Int,
        val lineNumberString: String,
        val lineNumber: Int,
        val lineName: String,
        val companyId: Int,
        val supervisorId: Int,
        val supervisorName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lineId)
        parcel.writeInt(lineType)
        parcel.writeInt(vehicleType)
        parcel.writeString(lineNumberString)
        parcel.writeInt(lineNumber)
        parcel.writeString(lineName)
        parcel.writeInt(companyId)
        parcel.writeInt(supervisorId)
        parcel.writeString(supervisorName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PassingLine> {
        override fun createFromParcel(parcel: Parcel): PassingLine {
            // Reads must follow writeToParcel exactly (int, int, int, string, int, string, int,
            // int, string); any mismatch scrambles fields, and a null string read fails on !!.
            return PassingLine(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PassingLine?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassingLine> = Creator()
    }
}
