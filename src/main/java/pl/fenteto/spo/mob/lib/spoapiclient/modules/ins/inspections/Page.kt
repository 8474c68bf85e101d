/*
 * Holds paging metadata (page number, size, totals), with every value nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections

data class Page(
    val number: Int?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?
)
