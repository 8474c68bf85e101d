/*
 * Request body for updating a discount. Gson writes each nullable, mutable property under the JSON
 * key named in its FieldKey annotation (Gson's SerializedName, applied to the backing field).
 * Dates and status travel as plain strings, so the caller must supply their format.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class DiscountPutRequest(
        @field:FieldKey("discountPriority")
        var discountPriority: Int?,
        @field:FieldKey("validTo")
        var validTo: String?,
        @field:FieldKey("discountStatus")
        var discountStatus: String?,
        @field:FieldKey("confirmationDate")
        var confirmationDate: String?,
        @field:FieldKey("confOperatorIdentifier")
        var confOperatorIdentifier: String?,
        @field:FieldKey("isConfirmed")
        var isConfirmed: Boolean?
)
