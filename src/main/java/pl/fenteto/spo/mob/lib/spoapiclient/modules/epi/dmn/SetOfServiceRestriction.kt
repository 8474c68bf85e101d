/*
 * Wraps a nullable list of ServiceRestriction and parcels it by hand. A presence flag and a count
 * come first, then each element inline through ServiceRestriction's own writeToParcel and CREATOR,
 * so the two classes' formats must stay in step.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

data class SetOfServiceRestriction(
	val serviceRestrictions: List<ServiceRestriction>?
): Parcelable
{
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		val list = serviceRestrictions

		// A null list writes only 0. An empty list writes 1,0, so null and empty stay distinct
		// after reading.
		if (list == null) {
			dest.writeInt(0)

		} else {
			// Presence flag, then the element count
			dest.writeInt(1)
			dest.writeInt(list.size)
			val iterator = list.iterator()

			while (iterator.hasNext()) {
				// Elements are written inline with no per-element null marker, so the list's
				// elements are assumed non-null.
				iterator.next().writeToParcel(dest, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SetOfServiceRestriction> = object : Parcelable.Creator<SetOfServiceRestriction> {
			override fun createFromParcel(source: Parcel): SetOfServiceRestriction {
				val list = if (source.readInt() == 0) {
					null

				} else {
					// The count read here drives exactly that many CREATOR reads; a count of 3
					// consumes three back-to-back ServiceRestriction records.
					val size = source.readInt()
					val items = ArrayList<ServiceRestriction>(size)
					var i = 0

					while (i != size) {
						items.add(ServiceRestriction.CREATOR.createFromParcel(source))
						i++
					}

					items
				}

				return SetOfServiceRestriction(list)
			}

			override fun newArray(size: Int) = arrayOfNulls<SetOfServiceRestriction>(size)
		}
	}
}
