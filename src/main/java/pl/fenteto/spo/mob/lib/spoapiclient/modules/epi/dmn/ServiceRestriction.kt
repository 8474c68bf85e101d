/*
 * Holds one service restriction and makes it Parcelable by hand. The nullable Int serviceOrder is
 * written as a flag followed by an optional value, so the reader must consume the flag first.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

data class ServiceRestriction(
	val service: String?,
	val serviceOrder: Int?,
	val serviceType: String?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(service)
		// A single 0 marks a missing order; otherwise 1 is followed by the value
		if (serviceOrder == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(serviceOrder)
		}
		dest.writeString(serviceType)
	}

	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<ServiceRestriction> = object : Parcelable.Creator<ServiceRestriction> {
			// The arguments are evaluated left to right, so they consume service, the flag, the
			// order only when the flag is non-zero, then serviceType. For example, order 5 is
			// written as 1,5 and null as just 0.
			override fun createFromParcel(source: Parcel) = ServiceRestriction(
				source.readString(),
				if (source.readInt() == 0) null
				else source.readInt(),
				source.readString()
			)

			override fun newArray(size: Int) = arrayOfNulls<ServiceRestriction>(size)
		}
	}
}
