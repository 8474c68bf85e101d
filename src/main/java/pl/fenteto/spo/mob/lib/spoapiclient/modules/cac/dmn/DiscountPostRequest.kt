/*
 * Holds the body of a discount POST request as a data class that Gson turns into JSON, writing
 * each property under the key given in its annotation.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class DiscountPostRequest(
    @field:SerializedName("discountPriority") var discountPriority: Int?,
    @field:SerializedName("numberOfDoc") var numberOfDoc: String?,
    @field:SerializedName("validTo") var validTo: String?,
    @field:SerializedName("caRefClientId") var caRefClientId: Int?,
    @field:SerializedName("disCompanyId") var disCompanyId: Int?,
    @field:SerializedName("documentTypeCode") var documentTypeCode: String?,
    @field:SerializedName("tProfileCode") var tProfileCode: String?,
    @field:SerializedName("tariffProfileId") var tariffProfileId: Int?,
    @field:SerializedName("validFrom") var validFrom: String?,
    @field:SerializedName("operationResourceGID") var operationResourceGID: OperationResourceGid?
)
