/*
 * Wrapper carrying exactly one non-null message string.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class Message(
    val message: String
)
