/*
 * Parcelable filter entry with Polish and English titles and optional validation settings;
 * writeToParcel and Creator must keep the same field order.
 */
package pl.fenteto.module.network.models.mmm

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class NonTrsFilterConfig(
    val titlePL: String?,
    val titleEN: String?,
    val validation: Boolean?,
    val validationType: String?
) : Parcelable {
    fun getTitleByLocale(): String? {
        // Read per call, so any language other than pl gets titleEN.
        val lang = Locale.getDefault().language
        return when (lang) {
            "pl" -> titlePL
            else -> titleEN
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(titlePL)
            writeString(titleEN)
            // The inner writeInt(1) marks presence before the outer call writes the flag value:
            // true gives 1,1, false 1,0, null a single 0.
            writeInt(validation?.let {
                writeInt(1)
                if (it) 1 else 0
            } ?: 0)
            writeString(validationType)
        }
    }

    class Creator : Parcelable.Creator<NonTrsFilterConfig> {
        override fun createFromParcel(parcel: Parcel): NonTrsFilterConfig = with(parcel) {
            NonTrsFilterConfig(
                titlePL = readString(),
                titleEN = readString(),
                validation = if (readInt() == 0) null else readInt() != 0,
                validationType = readString()
            )
        }
        override fun newArray(number: Int): Array<NonTrsFilterConfig?> = arrayOfNulls(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonTrsFilterConfig> = Creator()
    }
}
