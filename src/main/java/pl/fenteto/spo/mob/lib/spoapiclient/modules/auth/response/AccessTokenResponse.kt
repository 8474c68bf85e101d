/*
 * Token grant result with its customer; every field is nullable, so each needs a null check before
 * use.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response

data class AccessTokenResponse(
    val access_token: String?,
    val customer: Customer?,
    val expires_in: Int?,
    val jti: String?,
    val org: String?,
    val refresh_token: String?,
    val scope: String?,
    val token_type: String?
)
