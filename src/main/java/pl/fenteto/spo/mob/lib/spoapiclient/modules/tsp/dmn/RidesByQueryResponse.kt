package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

import com.google.gson.annotations.SerializedName

/**
 * Unlike links and page, embedded has no default, so it must be passed explicitly, though it may
 * be null.
 */
public data class RidesByQueryResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_links")
    val links: LinksX? = null,
    val page: Page? = null,
)
