package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.clientaccountid

import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Response with embedded inspection resources and paging data.
 */
data class ClientAccountIdResponse(
    val _embedded: Embedded?,
    val page: Page?,
)
