/*
 * Holds the paging counters for a result list; any counter may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

data class Page(
    val number: Int?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?
)
