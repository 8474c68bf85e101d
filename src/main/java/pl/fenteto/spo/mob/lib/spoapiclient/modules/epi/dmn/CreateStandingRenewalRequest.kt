package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import com.google.gson.annotations.SerializedName

/**
 * Unlike ActionOnProductsRequest, numberOfRenewal and operationResourceGID are non-null and must
 * always be supplied.
 */
data class CreateStandingRenewalRequest(

    @field:SerializedName("numberOfRenewal")
    val numberOfRenewal: Int,

    @field:SerializedName("orderName")
    val orderName: String?,

    @field:SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGid,
)
