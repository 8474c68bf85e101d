/*
 * Gson maps a discount JSON object onto DiscountGetResponse by reading each class's backing fields
 * through their SerializedName keys. Nested types hold the "_links" object and the client object.
 * Every property is a nullable var, so a key missing from the JSON stays null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

data class DiscountGetResponse(
    @field:SerializedName("discountId")
    var discountId: Int?,

    @field:SerializedName("confirmationDate")
    var confirmationDate: String?,

    @field:SerializedName("confOperatorIdentifier")
    var confOperatorIdentifier: String?,

    @field:SerializedName("disCompanyId")
    var disCompanyId: Int?,

    @field:SerializedName("discountPriority")
    var discountPriority: Int?,

    @field:SerializedName("discountStatus")
    var discountStatus: String?,

    @field:SerializedName("isConfirmed")
    var isConfirmed: Boolean?,

    @field:SerializedName("numberOfDoc")
    var numberOfDoc: String?,

    @field:SerializedName("tProfileCode")
    var tProfileCode: String?,

    @field:SerializedName("documentTypeCode")
    var documentTypeCode: String?,

    @field:SerializedName("tariffProfileId")
    var tariffProfileId: Int?,

    @field:SerializedName("validFrom")
    var validFrom: String?,

    @field:SerializedName("validTo")
    var validTo: String?,

    @field:SerializedName("caRefClientId")
    var caRefClientId: CaRefClient?,

    @field:SerializedName("_links")
    var links: Links?,
) {
    /**
     * Holds the JSON "_links" object. Only its "self" entry is mapped.
     */
    data class Links(
        @field:SerializedName("self")
        var self: Self?,
    ) {
        /**
         * The href is kept as a raw string and is not parsed.
         */
        data class Self(
            @field:SerializedName("href")
            var href: String?,
        )
    }

    /**
     * Mapped from the "caRefClientId" key, whose value is parsed as a nested object rather than a
     * number.
     */
    data class CaRefClient(
        @field:SerializedName("clientId")
        var clientId: Int?,

        @field:SerializedName("clientType")
        var clientType: String?,

        @field:SerializedName("clientUID")
        var clientUID: String?,
    )
}
