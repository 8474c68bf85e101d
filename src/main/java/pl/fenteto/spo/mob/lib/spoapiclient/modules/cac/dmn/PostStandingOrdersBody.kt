package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Only dateTo and orderName may be omitted, defaulting to null; amount is a whole-number Int.
 */
data class PostStandingOrdersBody(
    @field:b_2("amount")
    val amount: Int,
    @field:b_2("dateFrom")
    val dateFrom: String,
    @field:b_2("dateTo")
    val dateTo: String? = null,
    @field:b_2("frequency")
    val frequency: String,
    @field:b_2("orderName")
    val orderName: String? = null,
    @field:b_2("operationResourceGID")
    val operationResourceGID: OperationResourceGid,
)
