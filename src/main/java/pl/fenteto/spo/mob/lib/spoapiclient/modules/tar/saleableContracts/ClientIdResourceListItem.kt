package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.saleableContracts

import com.google.gson.annotations.SerializedName

/**
 * One entry per client id. All fields default to null, and a null saleableContracts differs from
 * an empty list, so callers must handle both cases before iterating the contracts.
 */
data class ClientIdResourceListItem(

    @field:SerializedName("saleableContracts")
    val saleableContracts: List<SaleableContractsItem>? = null,

    @field:SerializedName("contractClass")
    val contractClass: String? = null,

    @field:SerializedName("contractClassDescription")
    val contractClassDescription: String? = null,

    @field:SerializedName("clientTariffProfile")
    val clientTariffProfile: String? = null,

    @field:SerializedName("enabled")
    val enabled: Boolean? = null,

    @field:SerializedName("clientIdId")
    val clientIdId: Int? = null,

    @field:SerializedName("priceCode")
    val priceCode: String? = null,

    @field:SerializedName("customerUID")
    val customerUID: String? = null,

    @field:SerializedName("clientCard")
    val clientCard: ClientCard? = null,

    @field:SerializedName("servicedClientId")
    val servicedClientId: Int? = null,

    @field:SerializedName("lastModification")
    val lastModification: String? = null,

    @field:SerializedName("clientIdType")
    val clientIdType: String? = null,

    @field:SerializedName("priceCodeDescription")
    val priceCodeDescription: String? = null
)
