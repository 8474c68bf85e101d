/*
 * Holds pagination counts: page number and size, total elements and pages.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

data class Page(
	val number: Int,
	val size: Int,
	val totalElements: Int,
	val totalPages: Int
)
