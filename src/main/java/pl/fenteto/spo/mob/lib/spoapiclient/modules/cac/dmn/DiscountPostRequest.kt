package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Every field is a nullable var, so any value may be left null or changed after construction;
 * validFrom and validTo stay plain strings and are not checked here.
 */
data class DiscountPostRequest(
    @field:b_2("discountPriority") var discountPriority: Int?,
    @field:b_2("numberOfDoc") var numberOfDoc: String?,
    @field:b_2("validTo") var validTo: String?,
    @field:b_2("caRefClientId") var caRefClientId: Int?,
    @field:b_2("disCompanyId") var disCompanyId: Int?,
    @field:b_2("documentTypeCode") var documentTypeCode: String?,
    @field:b_2("tProfileCode") var tProfileCode: String?,
    @field:b_2("tariffProfileId") var tariffProfileId: Int?,
    @field:b_2("validFrom") var validFrom: String?,
    @field:b_2("operationResourceGID") var operationResourceGID: OperationResourceGid?
)
