/*
 * Carries an onboarding response of three nullable strings and makes it Parcelable, so Android can
 * pass it between components by writing and reading the fields in one fixed order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.ClientAnonymOnboardApplicationsV3

import android.os.Parcel
import android.os.Parcelable

data class ClientAnonymOnboardApplicationsV3Response(
    val error: String?,
    val id: String?,
    val state: String?
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order error, id, state must match the three readString calls in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        parcel.writeString(id)
        parcel.writeString(state)
    }

    class Creator : Parcelable.Creator<ClientAnonymOnboardApplicationsV3Response> {

        override fun createFromParcel(parcel: Parcel) = ClientAnonymOnboardApplicationsV3Response(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ClientAnonymOnboardApplicationsV3Response>(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClientAnonymOnboardApplicationsV3Response> = Creator()
    }
}
