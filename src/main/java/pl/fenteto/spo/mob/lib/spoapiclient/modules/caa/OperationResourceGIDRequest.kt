/*
 * Pairs the current and previous operation identifiers nested inside ApplicationRequest,
 * serialized by Gson under the same names.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa

import com.google.gson.annotations.SerializedName

data class OperationResourceGIDRequest(
    @field:SerializedName("operationSpoGid") val operationSpoGid: String?,
    @field:SerializedName("prevOperationSpoGid") val prevOperationSpoGid: String?
)
