/*
 * Customer identity with an optional alias and card list; every field is nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response

data class Customer(
    val uid: String?,
    val number: String?,
    val alias: String?,
    val cardList: List<Card>?
)
