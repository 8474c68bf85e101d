/*
 * Describes one action on a client account through Gson-mapped fields, each nullable with a null
 * default, so a JSON object missing any key still parses and leaves that property null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName

data class ActionsOnClientAccountV4(
    @field:SerializedName("caActionId") val caActionId: Int? = null,
    @field:SerializedName("caActionType") val caActionType: String? = null,
    @field:SerializedName("caStatusAfter") val caStatusAfter: String? = null,
    @field:SerializedName("caStatusBefore") val caStatusBefore: String? = null,
    @field:SerializedName("effectiveActionTime") val effectiveActionTime: String? = null
)
