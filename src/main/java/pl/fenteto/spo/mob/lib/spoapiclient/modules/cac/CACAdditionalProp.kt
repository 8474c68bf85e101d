package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable and has no default, so callers must pass each one, even as null;
 * templated alone is Boolean.
 */
data class CACAdditionalProp(
        @field:b_2("deprecation")
        var deprecation: String?,
        @field:b_2("href")
        var href: String?,
        @field:b_2("hreflang")
        var hreflang: String?,
        @field:b_2("name")
        var name: String?,
        @field:b_2("profile")
        var profile: String?,
        @field:b_2("rel")
        var rel: String?,
        @field:b_2("templated")
        var templated: Boolean?,
        @field:b_2("title")
        var title: String?,
        @field:b_2("type")
        var type: String?
)
