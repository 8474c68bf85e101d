/*
 * Gson-mapped BLIK sale response: a status string plus an optional list of Error entries.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class BlikSaleResponseV1(
    @SerializedName("status") val status: String? = null,
    @SerializedName("errors") val errors: List<Error>? = null)
{
    /**
     * Every property here is nullable, so absent JSON keys decode as null.
     */
    data class Error(
        @SerializedName("code") val code: String? = null,
        @SerializedName("details") val details: String? = null,
        @SerializedName("field") val field: String? = null,
        @SerializedName("message") val message: String? = null)
}
