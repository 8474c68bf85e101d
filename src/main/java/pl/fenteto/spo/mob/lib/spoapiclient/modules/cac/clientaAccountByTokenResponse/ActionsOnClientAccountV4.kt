package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so any subset may be supplied.
 */
data class ActionsOnClientAccountV4(
    @field:b_2("caActionId") val caActionId: Int? = null,
    @field:b_2("caActionType") val caActionType: String? = null,
    @field:b_2("caStatusAfter") val caStatusAfter: String? = null,
    @field:b_2("caStatusBefore") val caStatusBefore: String? = null,
    @field:b_2("effectiveActionTime") val effectiveActionTime: String? = null
)
