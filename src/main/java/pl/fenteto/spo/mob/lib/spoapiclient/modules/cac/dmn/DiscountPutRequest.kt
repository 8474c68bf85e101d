package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * SerializedName names the JSON key for each property; every field is nullable, so any may be left
 * unset.
 */
data class DiscountPutRequest(
        @field:SerializedName("discountPriority")
        var discountPriority: Int?,
        @field:SerializedName("validTo")
        var validTo: String?,
        @field:SerializedName("discountStatus")
        var discountStatus: String?,
        @field:SerializedName("confirmationDate")
        var confirmationDate: String?,
        @field:SerializedName("confOperatorIdentifier")
        var confOperatorIdentifier: String?,
        @field:SerializedName("isConfirmed")
        var isConfirmed: Boolean?
)
