/*
 * Describes one client identifier entry: its tariff profile, price code and contract class with
 * descriptions, an optional linked ClientCard and the list of SaleableContractsItem objects
 * offered to it. The nested objects are read from the same JSON by their keys.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.saleableContracts

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every field is nullable with a null default, so a missing key, a JSON null or an absent list all
 * arrive as null, not as empty values.
 */
data class ClientIdResourceListItem(

    @field:FieldKey("saleableContracts")
    val saleableContracts: List<SaleableContractsItem>? = null,

    @field:FieldKey("contractClass")
    val contractClass: String? = null,

    @field:FieldKey("contractClassDescription")
    val contractClassDescription: String? = null,

    @field:FieldKey("clientTariffProfile")
    val clientTariffProfile: String? = null,

    @field:FieldKey("enabled")
    val enabled: Boolean? = null,

    @field:FieldKey("clientIdId")
    val clientIdId: Int? = null,

    @field:FieldKey("priceCode")
    val priceCode: String? = null,

    @field:FieldKey("customerUID")
    val customerUID: String? = null,

    @field:FieldKey("clientCard")
    val clientCard: ClientCard? = null,

    @field:FieldKey("servicedClientId")
    val servicedClientId: Int? = null,

    @field:FieldKey("lastModification")
    val lastModification: String? = null,

    @field:FieldKey("clientIdType")
    val clientIdType: String? = null,

    @field:FieldKey("priceCodeDescription")
    val priceCodeDescription: String? = null
)
