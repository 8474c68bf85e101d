/*
 * Parcels an optional list of optional service restrictions by nesting ServiceRestrictionV4's own
 * parcel format inside flags and a count.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

data class SetOfServiceRestrictionV4(
    val serviceRestrictions: List<ServiceRestrictionV4?>?
) : Parcelable {

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SetOfServiceRestrictionV4> {
        override fun createFromParcel(source: Parcel) = SetOfServiceRestrictionV4(
            source.readInt().let { if (it != 0) ArrayList<ServiceRestrictionV4?>().apply { repeat(source.readInt())  { add(source.readInt().let { if (it != 0) ServiceRestrictionV4.CREATOR.createFromParcel(source) else null }) } } else null }
        )

        override fun newArray(size: Int) = arrayOfNulls<SetOfServiceRestrictionV4>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        serviceRestrictions?.also { this@with.writeInt(1); this.writeInt(it.count()); it.forEach { this.writeInt(if (it != null) (1) else (0)); it?.writeToParcel(this, flags) } } ?: run { this.writeInt(0) }

        Unit
    }
}
