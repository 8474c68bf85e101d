/*
 * Wraps a paged query result, with the JSON keys _embedded and _links mapped through FieldKey
 * alongside page data.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

import com.google.gson.annotations.SerializedName as FieldKey

public data class RidesByQueryResponse(
    @FieldKey("_embedded")
    val embedded: Embedded?,
    @FieldKey("_links")
    val links: LinksX? = null,
    val page: Page? = null,
)
