/*
 * Carries a client confirmation: client id, operator identifier and date, each nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class ConfirmClientRequest(
    val clientId: Int?,
    val confOperatorIdentifier: String?,
    val confirmationDate: String?
)
