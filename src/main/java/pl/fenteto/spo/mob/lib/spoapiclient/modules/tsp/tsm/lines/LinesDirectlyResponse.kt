package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName

/**
 * The keys "_embedded" and "_links" start with underscores, so they are named explicitly; page is
 * not.
 */
data class LinesDirectlyResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_links")
    val links: LinksX?,
    val page: Page?
)
