/*
 * Wraps one page of complaints: embedded items plus nullable paging metadata.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class ComplaintsResponse(
    val _embedded: Embedded?,
    val page: Page?
)
