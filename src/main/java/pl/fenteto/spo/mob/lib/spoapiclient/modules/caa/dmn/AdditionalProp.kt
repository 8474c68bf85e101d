/*
 * Holds a link entry's eight attributes. All are required, and Gson matches JSON keys to the
 * property names.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

data class AdditionalProp(
        val deprecation: String,
        val href: String,
        val hreflang: String,
        val name: String,
        val profile: String,
        val templated: Boolean,
        val title: String,
        val type: String
)
