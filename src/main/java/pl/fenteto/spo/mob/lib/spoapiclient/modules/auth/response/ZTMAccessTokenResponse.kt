/*
 * Holds a JWT and a refresh token, both declared non-null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response

data class ZTMAccessTokenResponse(
    val jwt_token: String,
    val refresh_token: String
)
