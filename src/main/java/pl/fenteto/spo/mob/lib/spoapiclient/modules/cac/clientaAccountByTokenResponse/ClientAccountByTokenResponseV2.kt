/*
 * Pairs an Embedded payload with its Page data in one immutable response value.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class ClientAccountByTokenResponseV2(
    val _embedded: Embedded,
    val page: Page
)
