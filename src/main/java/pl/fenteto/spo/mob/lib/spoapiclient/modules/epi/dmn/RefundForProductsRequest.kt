package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * clientAccountId and productDefinitionId are required; the other fields may stay null.
 */
data class RefundForProductsRequest(
        @b_2("clientAccountId") val clientAccountId: Int,
        @b_2("codedPgid") val codedPgid: String? = null,
        @b_2("pgid") val pgid: String? = null,
        @b_2("productDefinitionId") val productDefinitionId: Int,
        @b_2("salePrice") val salePrice: Int? = null,
)
