package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Discount Modify Request model
 */
data class DiscountModifyRequest(
    @field:b_2("confOperatorIdentifier")
    var confOperatorIdentifier: String?,

    @field:b_2("confirmationDate")
    var confirmationDate: String?,

    @field:b_2("discountPriority")
    var discountPriority: Int?,

    @field:b_2("discountStatus")
    var discountStatus: String?,

    @field:b_2("isConfirmed")
    var isConfirmed: Boolean?,

    @field:b_2("numberOfDoc")
    var numberOfDoc: String?,

    @field:b_2("validTo")
    var validTo: String?,
)
