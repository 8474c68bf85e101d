package pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Consent Content Response by Id
 *
 * @property contentMimeType Type of a Consent Content body
 * @property content Consent Content body
 * @property language Language code for which Consent Content has been requested and returned
 */
@Parcelize
data class ConsentContentV1Response(
    @SerializedName("contentMimeType")
    val contentMimeType: String? = null,

    @SerializedName("content")
    val content: String? = null,

    @SerializedName("language")
    val language: String? = null,
) : Parcelable
