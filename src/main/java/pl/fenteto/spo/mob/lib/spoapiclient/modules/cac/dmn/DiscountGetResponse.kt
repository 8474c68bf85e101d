package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is a nullable var, so callers must handle null for each field. isConfirmed can be
 * true, false or null.
 */
data class DiscountGetResponse(
    @field:b_2("discountId")
    var discountId: Int?,

    @field:b_2("confirmationDate")
    var confirmationDate: String?,

    @field:b_2("confOperatorIdentifier")
    var confOperatorIdentifier: String?,

    @field:b_2("disCompanyId")
    var disCompanyId: Int?,

    @field:b_2("discountPriority")
    var discountPriority: Int?,

    @field:b_2("discountStatus")
    var discountStatus: String?,

    @field:b_2("isConfirmed")
    var isConfirmed: Boolean?,

    @field:b_2("numberOfDoc")
    var numberOfDoc: String?,

    @field:b_2("tProfileCode")
    var tProfileCode: String?,

    @field:b_2("documentTypeCode")
    var documentTypeCode: String?,

    @field:b_2("tariffProfileId")
    var tariffProfileId: Int?,

    @field:b_2("validFrom")
    var validFrom: String?,

    @field:b_2("validTo")
    var validTo: String?,

    @field:b_2("caRefClientId")
    var caRefClientId: CaRefClient?,

    @field:b_2("_links")
    var links: Links?,
) {
    data class Links(
        @field:b_2("self")
        var self: Self?,
    ) {
        /**
         * Reading the link requires null checks on links, self and href.
         */
        data class Self(
            @field:b_2("href")
            var href: String?,
        )
    }

    /**
     * The caRefClientId property holds this whole object, not an id; the numeric id is clientId
     * inside it.
     */
    data class CaRefClient(
        @field:b_2("clientId")
        var clientId: Int?,

        @field:b_2("clientType")
        var clientType: String?,

        @field:b_2("clientUID")
        var clientUID: String?,
    )
}
