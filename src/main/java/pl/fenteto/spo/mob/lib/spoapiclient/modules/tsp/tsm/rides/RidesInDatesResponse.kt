package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

import com.google.gson.annotations.SerializedName

/**
 * SerializedName gives the underscore-prefixed keys, which differ from these property names.
 */
data class RidesInDatesResponse(
    @field:SerializedName("_embedded")
    val embedded: Embedded?,
    @field:SerializedName("_links")
    val links: LinksX?,
    val page: Page?
)
