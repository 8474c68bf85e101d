/*
 * Gson-mapped request body holding one required card token string.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class CardTokenDataRequestV1(
    @SerializedName("token") val token: String)
