package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * Only emvCardDesc may be omitted; availabilityEndDate and isActive must always be supplied.
 */
data class EMVUpdateCardRequest(
    @SerializedName("availabilityEndDate")
    var availabilityEndDate: String,
    @SerializedName("emvCardDesc")
    var emvCardDesc: String? = null,
    @SerializedName("isActive")
    var isActive: Boolean
)
