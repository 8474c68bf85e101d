/*
 * Error code and description from a failed token call; either may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response

data class AccessTokenErrorResponse(
    val error: String?,
    val error_description: String?
)
