/*
 * Holds one link-style entry that Gson reads from JSON; each property takes the value of the key
 * named in its annotation, and any key missing from the JSON stays null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ref

import com.google.gson.annotations.SerializedName

data class AdditionalProp(
    @field:SerializedName("deprecation")
    var deprecation: String?,
    @field:SerializedName("href")
    var href: String?,
    @field:SerializedName("hreflang")
    var hreflang: String?,
    @field:SerializedName("name")
    var name: String?,
    @field:SerializedName("profile")
    var profile: String?,
    @field:SerializedName("templated")
    var templated: Boolean?,
    @field:SerializedName("title")
    var title: String?,
    @field:SerializedName("type")
    var type: String?
)
