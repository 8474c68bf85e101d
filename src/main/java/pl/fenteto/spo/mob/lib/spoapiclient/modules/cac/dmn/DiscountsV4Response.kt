package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property is nullable, so callers must handle null for the embedded list, the links and the
 * page.
 */
data class DiscountsV4Response
(
    @field:SerializedName("_embedded")
    var embedded: Embedded?,
    @field:SerializedName("_links")
    var links: Links?,
    @field:SerializedName("page")
    var page: Page?
)
{
    // The property name drops the "V4" that the serialized key "sPODiscountV4List" carries, so
    // renaming either side breaks the mapping.
    data class Embedded(
        @field:SerializedName("sPODiscountV4List")
        var sPODiscountList: List<DiscountV4Response>?
    ) {
        /**
         * Dates are kept as the raw strings received; nothing here parses or checks them.
         */
        data class DiscountV4Response(
            @field:SerializedName("discountId")
            var discountId: Int?,
            @field:SerializedName("confirmationDate")
            var confirmationDate: String?,
            @field:SerializedName("confOperatorIdentifier")
            var confOperatorIdentifier: String?,
            @field:SerializedName("disDescription")
            var disDescription: String?,
            @field:SerializedName("discountPriority")
            var discountPriority: Int?,
            @field:SerializedName("discountStatus")
            var discountStatus: String?,
            @field:SerializedName("isConfirmed")
            var isConfirmed: Boolean?,
            @field:SerializedName("nameOfIssuAuth")
            var nameOfIssuAuth: String?,
            @field:SerializedName("numberOfDoc")
            var numberOfDoc: String?,
            @field:SerializedName("disCompanies")
            var disCompanies: List<DisCompanies>?,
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
            @field:SerializedName("tProfileCode")
            var tProfileCode: String?
        ) {
            /**
             * Filled from the "caRefClientId" key, which holds this nested object rather than a
             * plain id.
             */
            data class CaRefClient(
                @field:SerializedName("clientId")
                var clientId: Int?,
                @field:SerializedName("clientType")
                var clientType: String?,
                @field:SerializedName("clientUID")
                var clientUID: String?
            )
            data class DisCompanies(
                @field:SerializedName("discountCompanyId")
                var discountCompanyId: Int?
            )
        }
    }
}
