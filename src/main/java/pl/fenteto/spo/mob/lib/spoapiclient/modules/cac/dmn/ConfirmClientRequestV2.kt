/*
 * Client confirmation with an identity flag; only the operator identifier is nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class ConfirmClientRequestV2(
    val clientId: Int,
    val confOperatorIdentifier: String?,
    val confirmationDate: String,
    val isIdentityConfirmed: Boolean
)
