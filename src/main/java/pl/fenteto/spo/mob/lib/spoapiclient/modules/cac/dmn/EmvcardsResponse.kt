package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 *  Model class for the EMV cards API service response
 *
 *  @property embedded container for [SPOEMVCardForEcommerce]
 *  @property links HATEOAS links
 *  @property page pagination info
 */
data class EmvcardsResponse(
    @field:FieldKey("_embedded") val embedded: SPOEMVCardForEcommerce?,
    @field:FieldKey("_links") val links: Links?,
    @field:FieldKey("page") val page: Page?
) {

    /**
     * Container for [sPOEMVCardForEcommerceList]
     *
     * @property sPOEMVCardForEcommerceList result list
     */
    data class SPOEMVCardForEcommerce(
        @field:FieldKey("sPOEMVCardForEcommerceV2List")
        val sPOEMVCardForEcommerceList: List<Item>
    )

    /**
     * EMVCard item
     *
     * @property emvCardId primary ID
     * @property asset asset ID
     * @property availabilityStartDate availability start date
     * @property availabilityEndDate availability end date
     * @property defaultTag is default card or not
     * @property emvCardDesc card description
     * @property disableDate card disable date
     * @property emvCardNumber PAN
     * @property expiryMonth expiry month
     * @property expiryYear expiry year
     * @property emvCardToken card token
     */
    data class Item(
        @field:FieldKey("emvCardId") val emvCardId: Int,
        @field:FieldKey("asset") var asset: String?,
        @field:FieldKey("availabilityStartDate") val availabilityStartDate: String,
        @field:FieldKey("availabilityEndDate") val availabilityEndDate: String,
        @field:FieldKey("defaultTag") val defaultTag: Boolean,
        @field:FieldKey("emvCardDesc") val emvCardDesc: String?,
        @field:FieldKey("disableDate") val disableDate: String?,
        @field:FieldKey("emvCardNumber") val emvCardNumber: String,
        @field:FieldKey("expiryMonth") var expiryMonth: Int?,
        @field:FieldKey("expiryYear") var expiryYear: Int?,
        @field:FieldKey("owner") var owner: String?,
        @field:FieldKey("publisher") var publisher: String?,
        @field:FieldKey("isActive") val isActive: Boolean,
        @field:FieldKey("emvCardToken") val emvCardToken: String,
    )
}
