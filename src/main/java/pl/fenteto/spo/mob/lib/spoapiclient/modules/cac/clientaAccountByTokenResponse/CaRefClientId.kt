/*
 * Holds one client identifier record as an immutable data class, with equality, hashing and copy
 * derived from all ten properties.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

data class CaRefClientId(
    val cardNumber: String,
    val cidDisableDate: String,
    val cidEnabled: Boolean,
    val cidStatus: String,
    val clientIdId: Int,
    val clientIdIdentifier: String,
    val clientIdToken: String,
    val clientIdType: String,
    val isActForOther: Boolean,
    val isActToControl: Boolean
)
