package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName as b_2

/**
 * validFrom and validTo stay plain strings, so nothing here parses dates or checks their order.
 */
data class ClientAccountLightArticle(
        @field:b_2("contractId")
        var contractId: Int?,
        @field:b_2("contractType")
        var contractType: String?,
        @field:b_2("productId")
        var productId: Int?,
        @field:b_2("productType")
        var productType: String?,
        @field:b_2("userLimit")
        var userLimit: Int?,
        @field:b_2("validFrom")
        var validFrom: String?,
        @field:b_2("validTo")
        var validTo: String?
)
