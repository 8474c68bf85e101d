/*
 * Holds one related-product record as five nullable strings and makes it Parcelable by hand, so it
 * can be passed in Android Bundles or Intents. Each string is written with writeString, so null
 * survives the round trip.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

data class RelatedProductResource(
	val codedPGID: String?,
	val relationType: String?,
	val eventDate: String?,
	val reProductNumber: String?,
	val reProductSeries: String?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(codedPGID)
		dest.writeString(relationType)
		dest.writeString(eventDate)
		dest.writeString(reProductNumber)
		dest.writeString(reProductSeries)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RelatedProductResource> = object : Parcelable.Creator<RelatedProductResource> {
			// The strings are read back by position in constructor order, matching writeToParcel;
			// reordering either side would silently swap field values.
			override fun createFromParcel(source: Parcel) = RelatedProductResource(
				source.readString(), source.readString(), source.readString(), source.readString(), source.readString()
			)

			override fun newArray(size: Int) = arrayOfNulls<RelatedProductResource>(size)
		}
	}
}
