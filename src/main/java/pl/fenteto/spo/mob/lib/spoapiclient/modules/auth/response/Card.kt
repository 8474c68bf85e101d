/*
 * Card number and uid pair; either may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response

data class Card(
    val number: String?,
    val uid: String?
)
