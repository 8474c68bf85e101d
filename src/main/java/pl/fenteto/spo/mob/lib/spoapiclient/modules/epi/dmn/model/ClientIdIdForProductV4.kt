/*
 * Packs card and client identity data for a product into a Parcel and rebuilds it. The five
 * strings are written first, then the two nullable ints, each as a presence flag plus its value.
 * CREATOR reads everything back in exactly that order, because a Parcel holds no field names and
 * any change in order on one side corrupts every later field.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.model

import android.os.Parcel
import android.os.Parcelable

data class ClientIdIdForProductV4(
        val cardNumber: String? = null,
        val cardType: String? = null,
        val clientIdType: String? = null,
        val clientIdToken: String? = null,
        val clientIdIdentifier: String? = null,
        val clientIdId: Int? = null,
        val clientAccountId: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@ClientIdIdForProductV4.cardNumber)
        writeString(this@ClientIdIdForProductV4.cardType)
        writeString(this@ClientIdIdForProductV4.clientIdType)
        writeString(this@ClientIdIdForProductV4.clientIdToken)
        writeString(this@ClientIdIdForProductV4.clientIdIdentifier)
        // Nullable ints are written as a presence flag followed by the value
        this@ClientIdIdForProductV4.clientIdId.also { id ->
            if (id == null) {
                // A flag of 0 alone marks null, and no value slot follows, so the reader must not
                // consume a second int in this case.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
        }
        this@ClientIdIdForProductV4.clientAccountId.also { accountId ->
            if (accountId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(accountId)
            }
        }
        // Makes the with block yield Unit to match writeToParcel's return type; without it the
        // block would yield the Int? returned by the last also call.
        Unit
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClientIdIdForProductV4> {
        override fun createFromParcel(parcel: Parcel): ClientIdIdForProductV4 = parcel.run {
            // The first readInt in each int field is the presence flag, and only a non-zero flag
            // makes the second readInt consume the value. For example, ints 1, 42 give 42, while a
            // single 0 gives null and leaves the next int for the following field.
            ClientIdIdForProductV4(
                    cardNumber = readString(),
                    cardType = readString(),
                    clientIdType = readString(),
                    clientIdToken = readString(),
                    clientIdIdentifier = readString(),
                    clientIdId = if (readInt() == 0) null else readInt(),
                    clientAccountId = if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<ClientIdIdForProductV4?> {
            return arrayOfNulls(size)
        }
    }
}
