/*
 * Holds one claim-types response, where _embedded wraps the SpoClaimType list and page the paging
 * data; either may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class ClaimTypesResponse(
    val _embedded: EmbeddedClaimTypes?,
    val page: Page?
)
