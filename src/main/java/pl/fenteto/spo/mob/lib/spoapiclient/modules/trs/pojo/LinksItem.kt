/*
 * Gson model of one link entry that maps each same-named JSON key to a nullable property, so
 * missing keys stay null and templated stays null rather than becoming false.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName

data class LinksItem(
    @SerializedName("hreflang") val hreflang: String? = null,
    @SerializedName("templated") val templated: Boolean? = null,
    @SerializedName("rel") val rel: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("media") val media: String? = null,
    @SerializedName("deprecation") val deprecation: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null
)
