package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any may be absent; the validity dates stay unparsed strings.
 */
data class ClientPhotoV3Response(
    @SerializedName("clientAccountId")
    val clientAccountId: Int?,
    @SerializedName("clientDataId")
    val clientDataId: Int?,
    @SerializedName("clientId")
    val clientId: Int?,
    @SerializedName("dataValidFrom")
    val dataValidFrom: String?,
    @SerializedName("dataValidTo")
    val dataValidTo: String?,
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("mimeType")
    val mimeType: String?,
    @SerializedName("photo")
    val photo: String?
) {
    /**
     * This is a local type, separate from the shared common Links.
     */
    data class Links(
        @SerializedName("self")
        val self: Self?
    ) {
        data class Self(
            @SerializedName("href")
            val href: String?
        )
    }
}
