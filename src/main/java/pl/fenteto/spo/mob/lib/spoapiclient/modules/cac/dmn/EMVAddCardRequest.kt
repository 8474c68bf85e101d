/*
 * Carries the request body for adding an EMV card, and Gson's SerializedName (imported as
 * FieldKey) sets the JSON key for each property.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * Card number, token and operationResourceGID cannot be null, while description, expiry month and
 * expiry year default to null and may be left out.
 */
data class EMVAddCardRequest(
    @FieldKey("availabilityStartDate")
    var availabilityStartDate: String?,
    @FieldKey("asset")
    var asset: String?,
    @FieldKey("emvCardNumber")
    var emvCardNumber: String,
    @FieldKey("emvCardDesc")
    var emvCardDesc: String? = null,
    @FieldKey("emvCardToken")
    var emvCardToken: String,
    @FieldKey("owner")
    var owner: String?,
    @FieldKey("publisher")
    var publisher: String?,
    @FieldKey("expiryMonth")
    var expiryMonth: Int? = null,
    @FieldKey("expiryYear")
    var expiryYear: Int? = null,
    @FieldKey("operationResourceGID")
    var operationResourceGID: OperationResourceGID
)
