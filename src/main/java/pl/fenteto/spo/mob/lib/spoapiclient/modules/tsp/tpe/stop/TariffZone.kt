/*
 * Describes a tariff zone by id, two names and company id, and parcels these four fields in
 * declaration order; the Creator reads them back in the same order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop

import android.os.Parcel
import android.os.Parcelable

data class TariffZone(
    val id: Int,
    val name: String,
    val shortName: String,
    val companyId: Int,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeInt(companyId)
    }

    class Creator : Parcelable.Creator<TariffZone> {
        override fun createFromParcel(source: Parcel): TariffZone {
            // Both strings are asserted non-null, so a parcel holding null for either name throws
            // instead of building a zone.
            return TariffZone(source.readInt(), source.readString()!!, source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<TariffZone?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffZone> = Creator()
    }
}
