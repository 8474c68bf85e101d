/*
 * Holds the body of a client-id block request for Gson, which maps each property to the JSON key
 * in its SerializedName annotation, imported here as FieldKey. Every property is a nullable var,
 * so callers can fill only the fields they need. The nested type describes the entries of the
 * clientIdLobAttri list.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * The JSON keys are the FieldKey strings, not the property names, so changing a FieldKey string
 * changes the wire format.
 */
data class ClientIdBlockRequest(
    @FieldKey("cardNumber")
    var cardNumber: String?,
    @FieldKey("cardPresent")
    var cardPresent: String?,
    @FieldKey("cardUID")
    var cardUID: String?,
    @FieldKey("clientIdId")
    var clientIdId: Int?,
    @FieldKey("clientIdLobAttri")
    var clientIdLobAttri: List<ClientIdLobAttri?>?,
    @FieldKey("clientIdType")
    var clientIdType: String?,
    @FieldKey("deviceIdentifier")
    var deviceIdentifier: String?,
    @FieldKey("deviceSeries")
    var deviceSeries: Int?,
    @FieldKey("deviceType")
    var deviceType: String?,
    @FieldKey("expirationDate")
    var expirationDate: String?,
    @FieldKey("operation")
    var operation: String?,
    @FieldKey("panEntryMode")
    var panEntryMode: String?,
    @FieldKey("pinEntryMode")
    var pinEntryMode: String?,
    @FieldKey("placeOfRequestId")
    var placeOfRequestId: String?,
    @FieldKey("reasonComents")
    var reasonComents: String?,
    @FieldKey("requestDateTime")
    var requestDateTime: String?,
    @FieldKey("operationResourceGID")
    var operationResourceGID: OperationResourceGid?
) {
    /**
     * Each entry pairs a lobCode with a blobValue string, and both the list and its entries may be
     * null.
     */
    data class ClientIdLobAttri(
        @FieldKey("blobValue")
        var blobValue: String?,
        @FieldKey("lobCode")
        var lobCode: String?
    )
}
