package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * isConfirmed is the only non-null field, so it must be supplied at construction. Compared with
 * DiscountPostRequest, this class adds confirmation, description and issuing-authority fields and
 * drops disCompanyId.
 */
data class DiscountPostV4Request(
    @field:b_2("confirmationDate") var confirmationDate: String?,
    @field:b_2("confOperatorIdentifier") var confOperatorIdentifier: String?,
    @field:b_2("isConfirmed") var isConfirmed: Boolean,
    @field:b_2("discountPriority") var discountPriority: Int?,
    @field:b_2("disDescription") var disDescription: String?,
    @field:b_2("nameOfIssuAuth") var nameOfIssuAuth: String?,
    @field:b_2("numberOfDoc") var numberOfDoc: String?,
    @field:b_2("validTo") var validTo: String?,
    @field:b_2("caRefClientId") var caRefClientId: Int?,
    @field:b_2("documentTypeCode") var documentTypeCode: String?,
    @field:b_2("tariffProfileId") var tariffProfileId: Int?,
    @field:b_2("validFrom") var validFrom: String?,
    @field:b_2("operationResourceGID") var operationResourceGID: OperationResourceGid?,
    @field:b_2("tProfileCode") var tProfileCode: String?
)
