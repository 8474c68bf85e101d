/*
 * Request body for updating an EMV card, in which availabilityEndDate and isActive must be
 * supplied and emvCardDesc defaults to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class EMVUpdateCardRequest(
    @FieldKey("availabilityEndDate")
    var availabilityEndDate: String,
    @FieldKey("emvCardDesc")
    var emvCardDesc: String? = null,
    @FieldKey("isActive")
    var isActive: Boolean
)
