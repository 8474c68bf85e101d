/*
 * Gson-mapped holder of an optional blobValue string and its optional lobCode.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common

import com.google.gson.annotations.SerializedName

data class LobAttribute(
        @SerializedName("blobValue") var blobValue: String? = null,
        @SerializedName("lobCode") var lobCode: String? = null
)
