/*
 * Wraps one optional request product id for Parcel transfer. It writes a flag int first, 0 for
 * null or 1 otherwise, and writes the value only when it is present.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

data class RequestProductIdV4(
    val requestProductId: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RequestProductIdV4> {
        override fun createFromParcel(source: Parcel) = RequestProductIdV4(
            source.readInt().let { if (it != 0) source.readInt() else null }
        )

        override fun newArray(size: Int) = arrayOfNulls<RequestProductIdV4>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        // A null id takes one int in the parcel, and a set id takes two.
        requestProductId?.also { this@with.writeInt(1); this.writeInt(it) } ?: run { this.writeInt(0) }

        Unit
    }
}
