/*
 * Gson model of one error entry. Every field is nullable with a null default, so absent keys stay
 * null, and suppressed reuses SettlementSaleTransResponse.SuppressedItem.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") val code: String? = null,
    @SerializedName("field") val field: String? = null,
    @SerializedName("details") val details: String? = null,
    @SerializedName("suppressed") val suppressed: List<SettlementSaleTransResponse.SuppressedItem>? = null,
    @SerializedName("message") val message: String? = null
)
