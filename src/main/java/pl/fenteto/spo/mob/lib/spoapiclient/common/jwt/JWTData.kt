/*
 * Pairs a parsed JWT header with its body, and either one may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common.jwt

data class JWTData(
    val header: JWTHeader?,
    val body: JWTBody?
)
