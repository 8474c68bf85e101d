/*
 * Describes the JSON shape of a paged discounts response for Gson to bind: an embedded discount
 * list, link data and page data, with each discount nesting a client reference and company
 * entries. Every property is nullable, so a key missing from the JSON leaves its property null.
 * Binding follows the FieldKey names, not the Kotlin property names.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class DiscountsV4Response
(
    @field:FieldKey("_embedded")
    var embedded: Embedded?,
    @field:FieldKey("_links")
    var links: Links?,
    @field:FieldKey("page")
    var page: Page?
)
{
    // The list comes from the JSON key sPODiscountV4List, though the property name drops the V4.
    data class Embedded(
        @field:FieldKey("sPODiscountV4List")
        var sPODiscountList: List<DiscountV4Response>?
    ) {
        data class DiscountV4Response(
            @field:FieldKey("discountId")
            var discountId: Int?,
            @field:FieldKey("confirmationDate")
            var confirmationDate: String?,
            @field:FieldKey("confOperatorIdentifier")
            var confOperatorIdentifier: String?,
            @field:FieldKey("disDescription")
            var disDescription: String?,
            @field:FieldKey("discountPriority")
            var discountPriority: Int?,
            @field:FieldKey("discountStatus")
            var discountStatus: String?,
            @field:FieldKey("isConfirmed")
            var isConfirmed: Boolean?,
            @field:FieldKey("nameOfIssuAuth")
            var nameOfIssuAuth: String?,
            @field:FieldKey("numberOfDoc")
            var numberOfDoc: String?,
            @field:FieldKey("disCompanies")
            var disCompanies: List<DisCompanies>?,
            @field:FieldKey("documentTypeCode")
            var documentTypeCode: String?,
            @field:FieldKey("tariffProfileId")
            var tariffProfileId: Int?,
            @field:FieldKey("validFrom")
            var validFrom: String?,
            @field:FieldKey("validTo")
            var validTo: String?,
            @field:FieldKey("caRefClientId")
            var caRefClientId: CaRefClient?,
            @field:FieldKey("tProfileCode")
            var tProfileCode: String?
        ) {
            /**
             * Bound from the discount's caRefClientId key, which holds an object rather than a
             * bare id.
             */
            data class CaRefClient(
                @field:FieldKey("clientId")
                var clientId: Int?,
                @field:FieldKey("clientType")
                var clientType: String?,
                @field:FieldKey("clientUID")
                var clientUID: String?
            )
            /**
             * A missing disCompanies key gives null, while an empty JSON array gives an empty
             * list.
             */
            data class DisCompanies(
                @field:FieldKey("discountCompanyId")
                var discountCompanyId: Int?
            )
        }
    }
}
