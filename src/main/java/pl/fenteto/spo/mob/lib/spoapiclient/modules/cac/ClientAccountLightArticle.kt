/*
 * Carries one contract-and-product record decoded from JSON by Gson, mapping keys through the
 * SerializedName annotations.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName

/**
 * The ids and userLimit are Int?, so an absent key gives null rather than zero; validFrom and
 * validTo stay unparsed strings.
 */
data class ClientAccountLightArticle(
        @field:SerializedName("contractId")
        var contractId: Int?,
        @field:SerializedName("contractType")
        var contractType: String?,
        @field:SerializedName("productId")
        var productId: Int?,
        @field:SerializedName("productType")
        var productType: String?,
        @field:SerializedName("userLimit")
        var userLimit: Int?,
        @field:SerializedName("validFrom")
        var validFrom: String?,
        @field:SerializedName("validTo")
        var validTo: String?
)
