package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class ClientIdBlockRequest(
    @SerializedName("cardNumber")
    var cardNumber: String?,
    @SerializedName("cardPresent")
    var cardPresent: String?,
    @SerializedName("cardUID")
    var cardUID: String?,
    @SerializedName("clientIdId")
    var clientIdId: Int?,
    @SerializedName("clientIdLobAttri")
    var clientIdLobAttri: List<ClientIdLobAttri?>?,
    @SerializedName("clientIdType")
    var clientIdType: String?,
    @SerializedName("deviceIdentifier")
    var deviceIdentifier: String?,
    @SerializedName("deviceSeries")
    var deviceSeries: Int?,
    @SerializedName("deviceType")
    var deviceType: String?,
    @SerializedName("expirationDate")
    var expirationDate: String?,
    @SerializedName("operation")
    var operation: String?,
    @SerializedName("panEntryMode")
    var panEntryMode: String?,
    @SerializedName("pinEntryMode")
    var pinEntryMode: String?,
    @SerializedName("placeOfRequestId")
    var placeOfRequestId: String?,
    @SerializedName("reasonComents")
    var reasonComents: String?,
    @SerializedName("requestDateTime")
    var requestDateTime: String?,
    @SerializedName("operationResourceGID")
    var operationResourceGID: OperationResourceGid?
) {
    /**
     * The list and each of its entries may be null. Each entry pairs a lobCode with a blobValue
     * held as a String.
     */
    data class ClientIdLobAttri(
        @SerializedName("blobValue")
        var blobValue: String?,
        @SerializedName("lobCode")
        var lobCode: String?
    )
}
