package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * Both fields are required, and the card is identified by its integer emvCardId.
 */
data class EMVDefaultCardRequest(
    @SerializedName("defaultTag")
    var defaultTag : Boolean,
    @SerializedName("emvCardId")
    var emvCardId : Int
)
