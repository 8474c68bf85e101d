/*
 * Gson model of a response split into _embedded, _links and page objects.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class LinesDirectlyResponse(
    @FieldKey("_embedded")
    val embedded: Embedded?,
    @FieldKey("_links")
    val links: LinksX?,
    val page: Page?
)
