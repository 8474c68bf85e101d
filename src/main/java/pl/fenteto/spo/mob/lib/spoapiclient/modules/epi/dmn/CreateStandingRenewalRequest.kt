/*
 * Builds the body for creating a standing renewal, with Gson's SerializedName, imported as
 * FieldKey, mapping each property to its JSON key.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import com.google.gson.annotations.SerializedName as FieldKey

data class CreateStandingRenewalRequest(

    @field:FieldKey("numberOfRenewal")
    val numberOfRenewal: Int,

    @field:FieldKey("orderName")
    val orderName: String?,

    @field:FieldKey("operationResourceGID")
    val operationResourceGID: OperationResourceGid,
)
