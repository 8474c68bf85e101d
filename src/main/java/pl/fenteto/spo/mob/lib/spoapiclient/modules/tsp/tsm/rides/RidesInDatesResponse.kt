/*
 * Combines embedded rides, links and paging into one response.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

import com.google.gson.annotations.SerializedName as FieldKey

data class RidesInDatesResponse(
    @field:FieldKey("_embedded")
    val embedded: Embedded?,
    @field:FieldKey("_links")
    val links: LinksX?,
    val page: Page?
)
