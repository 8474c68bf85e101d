package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so callers must handle a missing status and a null errors list, not
 * only an empty one.
 */
data class BlikSaleResponseV1(
    @b_2("status") val status: String? = null,
    @b_2("errors") val errors: List<Error>? = null)
{
    data class Error(
        @b_2("code") val code: String? = null,
        @b_2("details") val details: String? = null,
        @b_2("field") val field: String? = null,
        @b_2("message") val message: String? = null)
}
