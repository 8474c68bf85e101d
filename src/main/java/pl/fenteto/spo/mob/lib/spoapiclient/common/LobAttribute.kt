package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * All properties are mutable and default to null, so it can be built with no arguments.
 */
data class LobAttribute(
        @b_2("blobValue") var blobValue: String? = null,
        @b_2("lobCode") var lobCode: String? = null
)
