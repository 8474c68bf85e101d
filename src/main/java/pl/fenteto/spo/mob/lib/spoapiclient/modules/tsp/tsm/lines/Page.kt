/*
 * Pagination counters; with no annotations, the JSON keys must match these property names exactly.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

data class Page(
    val number: Int?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?
)
