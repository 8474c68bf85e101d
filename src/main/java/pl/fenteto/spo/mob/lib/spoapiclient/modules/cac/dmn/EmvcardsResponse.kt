package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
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
    @field:SerializedName("_embedded") val embedded: SPOEMVCardForEcommerce?,
    @field:SerializedName("_links") val links: Links?,
    @field:SerializedName("page") val page: Page?
) {

    /**
     * Container for [sPOEMVCardForEcommerceList]
     *
     * @property sPOEMVCardForEcommerceList result list
     */
    data class SPOEMVCardForEcommerce(
        @field:SerializedName("sPOEMVCardForEcommerceV2List")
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
        @field:SerializedName("emvCardId") val emvCardId: Int,
        @field:SerializedName("asset") var asset: String?,
        @field:SerializedName("availabilityStartDate") val availabilityStartDate: String,
        @field:SerializedName("availabilityEndDate") val availabilityEndDate: String,
        @field:SerializedName("defaultTag") val defaultTag: Boolean,
        @field:SerializedName("emvCardDesc") val emvCardDesc: String?,
        @field:SerializedName("disableDate") val disableDate: String?,
        @field:SerializedName("emvCardNumber") val emvCardNumber: String,
        @field:SerializedName("expiryMonth") var expiryMonth: Int?,
        @field:SerializedName("expiryYear") var expiryYear: Int?,
        @field:SerializedName("owner") var owner: String?,
        @field:SerializedName("publisher") var publisher: String?,
        @field:SerializedName("isActive") val isActive: Boolean,
        @field:SerializedName("emvCardToken") val emvCardToken: String,
    )
}
