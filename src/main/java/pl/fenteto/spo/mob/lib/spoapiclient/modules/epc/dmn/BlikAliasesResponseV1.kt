package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

data class BlikAliasesResponseV1(
        @b_2("_embedded")
        val embedded: Embedded?
) {
    /**
     * Inside this class, Pair means this nested type, not kotlin.Pair.
     */
    data class Embedded(@b_2("blikAliasGETResourceList") val blikAliasGETResourceList: List<Pair>)
    data class Pair(@b_2("name") val name: String, @b_2("key") val key: String)
}
