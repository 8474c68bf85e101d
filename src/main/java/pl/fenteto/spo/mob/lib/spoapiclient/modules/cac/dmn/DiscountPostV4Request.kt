/*
 * Holds the body of the V4 discount POST request for Gson; compared with DiscountPostRequest it
 * adds confirmation, description and issuing-authority fields and has no disCompanyId.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Only isConfirmed is non-nullable, so the caller must pass it and it is always written; the other
 * properties are nullable and, under Gson's defaults, dropped when null. Each JSON key comes from
 * its annotation, not from the property name.
 */
data class DiscountPostV4Request(
    @field:SerializedName("confirmationDate") var confirmationDate: String?,
    @field:SerializedName("confOperatorIdentifier") var confOperatorIdentifier: String?,
    @field:SerializedName("isConfirmed") var isConfirmed: Boolean,
    @field:SerializedName("discountPriority") var discountPriority: Int?,
    @field:SerializedName("disDescription") var disDescription: String?,
    @field:SerializedName("nameOfIssuAuth") var nameOfIssuAuth: String?,
    @field:SerializedName("numberOfDoc") var numberOfDoc: String?,
    @field:SerializedName("validTo") var validTo: String?,
    @field:SerializedName("caRefClientId") var caRefClientId: Int?,
    @field:SerializedName("documentTypeCode") var documentTypeCode: String?,
    @field:SerializedName("tariffProfileId") var tariffProfileId: Int?,
    @field:SerializedName("validFrom") var validFrom: String?,
    @field:SerializedName("operationResourceGID") var operationResourceGID: OperationResourceGid?,
    @field:SerializedName("tProfileCode") var tProfileCode: String?
)
