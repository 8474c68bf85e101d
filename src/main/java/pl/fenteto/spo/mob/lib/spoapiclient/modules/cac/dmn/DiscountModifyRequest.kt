package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * Discount Modify Request model
 */
data class DiscountModifyRequest(
    @field:SerializedName("confOperatorIdentifier")
    var confOperatorIdentifier: String?,

    @field:SerializedName("confirmationDate")
    var confirmationDate: String?,

    @field:SerializedName("discountPriority")
    var discountPriority: Int?,

    @field:SerializedName("discountStatus")
    var discountStatus: String?,

    @field:SerializedName("isConfirmed")
    var isConfirmed: Boolean?,

    @field:SerializedName("numberOfDoc")
    var numberOfDoc: String?,

    @field:SerializedName("validTo")
    var validTo: String?,
)
