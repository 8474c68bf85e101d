/*
 * Identifies one line by number and company, parceled as two ints, lineNumber then companyId;
 * createFromParcel reads them back in that same order, so both methods must change together.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

import android.os.Parcel
import android.os.Parcelable

data class ExcludedLine(

	val	lineNumber: Int,
	val	companyId: Int

) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(lineNumber)
		parcel.writeInt(companyId)
	}

	companion object CREATOR : Parcelable.Creator<ExcludedLine> {

		override fun createFromParcel(parcel: Parcel) = ExcludedLine(
			parcel.readInt(),
			parcel.readInt()
		)

		override fun newArray(size: Int) = arrayOfNulls<ExcludedLine>(size)
	}

}
