/*
 * Request body of nine nullable fields, all defaulting to null, so callers set only the ones a
 * given call needs.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, fields left null are omitted from the JSON rather than sent as
 * null.
 */
data class ClientIdPasswordRequest(
    @SerializedName("clientIdId")
    var clientIdId: Int? = null,
    @SerializedName("cardUID")
    var cardUID: String? = null,
    @SerializedName("pin")
    var pin: String? = null,
    @SerializedName("cardID")
    var cardID: Int? = null,
    @SerializedName("servicedClientId")
    var servicedClientId: Int? = null,
    @SerializedName("cardType")
    var cardType: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("clientIdType")
    var clientIdType: String? = null,
    @SerializedName("cardNumber")
    var cardNumber: String? = null
)
