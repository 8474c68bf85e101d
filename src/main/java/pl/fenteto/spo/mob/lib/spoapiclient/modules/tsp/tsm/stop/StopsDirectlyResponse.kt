/*
 * Gson maps the "_embedded" and "_links" JSON keys onto the nullable embedded and links fields.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

import com.google.gson.annotations.SerializedName

data class StopsDirectlyResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_links")
    val links: LinksX?,
    val page: Page?
)
