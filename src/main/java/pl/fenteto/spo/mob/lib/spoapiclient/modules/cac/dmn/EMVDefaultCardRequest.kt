package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import serialization.FieldKey

/**
 * Both fields are required, and the card is identified by its integer emvCardId.
 */
data class EMVDefaultCardRequest(
    @FieldKey("defaultTag")
    var defaultTag : Boolean,
    @FieldKey("emvCardId")
    var emvCardId : Int
)
