/*
 * Holds four nullable integer paging fields, each null unless supplied.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class Page(
    val number: Int? = null,
    val size: Int? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null
)
