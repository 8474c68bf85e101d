/*
 * Carries paging counters for a list response; any counter may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

data class Page(
    val number: Int?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?
)
