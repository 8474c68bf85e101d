/*
 * Pairs the embedded default payment type list with its Page metadata.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.defaultPaymentType

import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class DefaultPaymentTypeV4Response(
    val _embedded: Embedded,
    val page: Page
)
