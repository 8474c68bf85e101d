package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import json.FieldKey

/**
 * clientAccountPIN is a var, so it can be changed after construction.
 */
data class VerifyPinRequest(
    @field:FieldKey("clientAccountPIN") var clientAccountPIN: String,
)
