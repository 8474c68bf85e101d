/*
 * Holds the fields Gson maps to JSON under the keys named in each annotation; only dateTo and
 * orderName are optional, and they default to null when callers leave them out.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class PutStandingOrdersBody(
    @field:FieldKey("amount") val amount: Int,
    @field:FieldKey("dateFrom") val dateFrom: String,
    @field:FieldKey("dateTo") val dateTo: String? = null,
    @field:FieldKey("frequency") val frequency: String,
    @field:FieldKey("isActive") val isActive: Boolean,
    @field:FieldKey("orderName") val orderName: String? = null
)
