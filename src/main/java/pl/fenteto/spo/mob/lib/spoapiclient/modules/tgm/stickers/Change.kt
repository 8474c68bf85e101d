/*
 * Holds one recorded change: its date, field and changed values.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tgm.stickers

data class Change(
    val date: String?,
    val field: String?,
    val changes: List<String>?
)
