/*
 * Holds a client's photo record as Gson reads it, mapping each JSON key through the FieldKey alias
 * of SerializedName; every property is nullable, so an absent key becomes null instead of failing.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class ClientPhotoV3Response(
    @FieldKey("clientAccountId")
    val clientAccountId: Int?,
    @FieldKey("clientDataId")
    val clientDataId: Int?,
    @FieldKey("clientId")
    val clientId: Int?,
    @FieldKey("dataValidFrom")
    val dataValidFrom: String?,
    @FieldKey("dataValidTo")
    val dataValidTo: String?,
    @FieldKey("_links")
    val links: Links?,
    @FieldKey("mimeType")
    val mimeType: String?,
    @FieldKey("photo")
    val photo: String?
) {
    /**
     * Mirrors the "_links" object, whose "self" entry carries a single href string.
     */
    data class Links(
        @FieldKey("self")
        val self: Self?
    ) {
        data class Self(
            @FieldKey("href")
            val href: String?
        )
    }
}
