/*
 * Request body for refunding products, serialized by Gson under the property names given in
 * @SerializedName. The account and product definition IDs are required, while the other fields
 * default to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import com.google.gson.annotations.SerializedName

data class RefundForProductsRequest(
        @SerializedName("clientAccountId") val clientAccountId: Int,
        @SerializedName("codedPgid") val codedPgid: String? = null,
        @SerializedName("pgid") val pgid: String? = null,
        @SerializedName("productDefinitionId") val productDefinitionId: Int,
        @SerializedName("salePrice") val salePrice: Int? = null,
)
