/*
 * Gson-serialized request body that creates a standing order: the integer amount, start date,
 * frequency and operation resource id are required, while the end date and order name default to
 * null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class PostStandingOrdersBody(
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("dateFrom")
    val dateFrom: String,
    @field:SerializedName("dateTo")
    val dateTo: String? = null,
    @field:SerializedName("frequency")
    val frequency: String,
    @field:SerializedName("orderName")
    val orderName: String? = null,
    @field:SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGid,
)
