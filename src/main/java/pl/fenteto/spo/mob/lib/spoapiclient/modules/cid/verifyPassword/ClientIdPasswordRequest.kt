package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an instance may carry any subset of these values.
 */
data class ClientIdPasswordRequest(
    @b_2("clientIdId")
    var clientIdId: Int? = null,
    @b_2("cardUID")
    var cardUID: String? = null,
    @b_2("pin")
    var pin: String? = null,
    @b_2("cardID")
    var cardID: Int? = null,
    @b_2("servicedClientId")
    var servicedClientId: Int? = null,
    @b_2("cardType")
    var cardType: String? = null,
    @b_2("action")
    var action: String? = null,
    @b_2("clientIdType")
    var clientIdType: String? = null,
    @b_2("cardNumber")
    var cardNumber: String? = null
)
