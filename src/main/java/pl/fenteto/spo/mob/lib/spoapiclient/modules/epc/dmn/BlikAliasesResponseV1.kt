/*
 * Gson model of a BLIK alias list response: the "_embedded" object holds name and key pairs.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class BlikAliasesResponseV1(
        @SerializedName("_embedded")
        val embedded: Embedded?
) {
    data class Embedded(@SerializedName("blikAliasGETResourceList") val blikAliasGETResourceList: List<Pair>)
    /**
     * Inside this class, Pair means this type rather than kotlin.Pair.
     */
    data class Pair(@SerializedName("name") val name: String, @SerializedName("key") val key: String)
}
