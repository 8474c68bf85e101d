/*
 * Carries a basket product relation across a Parcel as three strings followed by a nullable Int
 * stored behind a presence flag.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedProductForBasketV4(
    val codedPGID: String? = null,
    val parentType: String? = null,
    val relationType: String? = null,
    val requestProductId: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RelatedProductForBasketV4> {
        override fun createFromParcel(source: Parcel) = RelatedProductForBasketV4(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { if (it != 0) source.readInt() else null }
        )

        override fun newArray(size: Int) = arrayOfNulls<RelatedProductForBasketV4>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(codedPGID)

        writeString(parentType)

        writeString(relationType)

        // Writes 1 followed by the value, or a single 0 when the value is null, which matches the
        // read above.
        requestProductId?.also { this@with.writeInt(1); this.writeInt(it) } ?: run { this.writeInt(0) }

        Unit
    }
}
