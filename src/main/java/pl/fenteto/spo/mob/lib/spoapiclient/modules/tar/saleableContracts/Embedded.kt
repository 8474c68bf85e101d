/*
 * Wraps the list of client identifier entries found under the response's _embedded key.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.saleableContracts

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The list defaults to empty, not null.
 */
data class Embedded(

    @field:FieldKey("clientIdResourceList")
    val clientIdResourceList: List<ClientIdResourceListItem> = mutableListOf()
)
