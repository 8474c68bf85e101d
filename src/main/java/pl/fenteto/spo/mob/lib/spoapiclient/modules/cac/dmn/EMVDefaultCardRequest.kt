/*
 * Pairs an EMV card id with a defaultTag flag as a request body that Gson serializes.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class EMVDefaultCardRequest(
    @FieldKey("defaultTag")
    var defaultTag : Boolean,
    @FieldKey("emvCardId")
    var emvCardId : Int
)
