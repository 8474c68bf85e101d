/*
 * Consent response holding a consent id, an operation id and a status, mapped from JSON by Gson
 * and also Parcelable so Android can move it through a Parcel. writeToParcel and
 * Creator.createFromParcel must stay in the same order: presence flag, optional id,
 * operationSpoGid, then status. Android finds the reader through the static CREATOR field.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as FieldKey

data class AccountConsentsResponse(
        @FieldKey("caaConsentId")
        val caaConsentId: Int?,
        @FieldKey("operationSpoGid")
        val operationSpoGid: String?,
        @FieldKey("status")
        val status: String?
) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A presence flag precedes the optional consent id
                if (caaConsentId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The smart cast to Int works because caaConsentId is a val checked just
                        // above.
                        parcel.writeInt(caaConsentId)
                }
                parcel.writeString(operationSpoGid)
                parcel.writeString(status)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<AccountConsentsResponse> {
                override fun createFromParcel(parcel: Parcel): AccountConsentsResponse {
                        // The flag decides whether an id follows. For example, 1 then 42 yields
                        // 42, while 0 yields null and leaves the next value for operationSpoGid.
                        return AccountConsentsResponse(
                                parcel.readInt().run { if (this != 0) parcel.readInt() else null },
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<AccountConsentsResponse?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AccountConsentsResponse> = Creator()
        }
}
