/*
 * Holds one entry of string attributes plus a templated flag, decoded from JSON by Gson using each
 * property's SerializedName key.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null; templated as Boolean? keeps
 * "absent" distinct from false.
 */
data class CACAdditionalProp(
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
        @field:SerializedName("rel")
        var rel: String?,
        @field:SerializedName("templated")
        var templated: Boolean?,
        @field:SerializedName("title")
        var title: String?,
        @field:SerializedName("type")
        var type: String?
)
