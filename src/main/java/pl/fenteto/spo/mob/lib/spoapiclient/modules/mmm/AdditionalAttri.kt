/*
 * Holds one code-value pair, either of which may be null; equality compares both fields.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm

data class AdditionalAttri(
    val code: String?,
    val value: String?
)
