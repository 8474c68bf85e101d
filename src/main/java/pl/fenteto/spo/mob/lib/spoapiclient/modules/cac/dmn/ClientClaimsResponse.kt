/*
 * Data classes model a paged response holding a client's claim list, its links and page data, with
 * every property defaulting to null, so callers must check each level.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class ClientClaimsResponse(
    val _embedded: Embedded? = null,
    val _links: Links? = null,
    val page: Page? = null,
) {
    data class Embedded(
        val sPOCAClaimList: List<SPOCAClaimList>? = null,
    ) {
        /**
         * One claim entry; id, date and type may each be absent and then stay null.
         */
        data class SPOCAClaimList(
            val claimId: Int? = null,
            val claimDate: String? = null,
            val claimType: String? = null,
            val _links: Links? = null,
        )
    }
}
