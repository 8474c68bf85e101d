package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * token is the only field, non-null with no default, so it must always be given.
 */
data class CardTokenDataRequestV1(
    @b_2("token") val token: String)
