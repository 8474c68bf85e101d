/*
 * Describes a client identifier tied to a card and passes it through an Android Parcel.
 * writeToParcel writes the strings and two optional ints in declared order, and CREATOR reads them
 * back by position, so both sides must stay in step whenever a field is added or moved.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import android.os.Parcel
import android.os.Parcelable

import app.claim.model.ClaimUtils

data class ClientIdIdForProduct(
    val cardNumber: String?,
    val cardType: String?,
    val clientAccountId: Int?,
    val clientIdId: Int?,
    val clientIdIdentifier: String?,
    val clientIdToken: String?,
    val clientIdType: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        out.writeString(cardType)
        // A null id is written as a single 0. createFromParcel reads a flag int and reads the
        // value only when that flag is not 0, so the non-null path must put a non-zero marker
        // before the value.
        if (clientAccountId == null) out.writeInt(0) else ClaimUtils.writeOptionalInt(out, 1, clientAccountId)
        if (clientIdId == null) out.writeInt(0) else ClaimUtils.writeOptionalInt(out, 1, clientIdId)
        out.writeString(clientIdIdentifier)
        out.writeString(clientIdToken)
        out.writeString(clientIdType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientIdIdForProduct> =
            object : Parcelable.Creator<ClientIdIdForProduct> {
                override fun createFromParcel(parcel: Parcel) = ClientIdIdForProduct(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ClientIdIdForProduct?> = arrayOfNulls(size)
            }
    }
}
