package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import ca.b_2

/**
 * token is the only field, non-null with no default, so it must always be given.
 */
data class CardTokenDataRequestV1(
    @b_2("token") val token: String)
