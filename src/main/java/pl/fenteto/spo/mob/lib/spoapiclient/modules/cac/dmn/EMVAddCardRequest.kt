package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * Only emvCardNumber, emvCardToken and operationResourceGID are non-null; description and expiry
 * month and year default to null, so callers may omit them.
 */
data class EMVAddCardRequest(
    @SerializedName("availabilityStartDate")
    var availabilityStartDate: String?,
    @SerializedName("asset")
    var asset: String?,
    @SerializedName("emvCardNumber")
    var emvCardNumber: String,
    @SerializedName("emvCardDesc")
    var emvCardDesc: String? = null,
    @SerializedName("emvCardToken")
    var emvCardToken: String,
    @SerializedName("owner")
    var owner: String?,
    @SerializedName("publisher")
    var publisher: String?,
    @SerializedName("expiryMonth")
    var expiryMonth: Int? = null,
    @SerializedName("expiryYear")
    var expiryYear: Int? = null,
    @SerializedName("operationResourceGID")
    var operationResourceGID: OperationResourceGID
)
