/*
 * Parcels a service restriction as a string, then a flagged optional order number, then a second
 * string, using the same order for writing and reading.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceRestrictionV4(
    val service: String? = null,
    val serviceOrder: Int? = null,
    val serviceType: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceRestrictionV4> {
        override fun createFromParcel(source: Parcel) = ServiceRestrictionV4(
            source.readString(),
            source.readInt().let { if (it != 0) source.readInt() else null },
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceRestrictionV4>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(service)

        serviceOrder?.also { this@with.writeInt(1); this.writeInt(it) } ?: run { this.writeInt(0) }

        writeString(serviceType)

        Unit
    }
}
