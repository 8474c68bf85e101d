package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import serialization.FieldKey

/**
 * The body holds only this flag and names no account.
 */
data class BlockBankAccountRequest(
    @field:FieldKey("bankAccountEnabled") val bankAccountEnabled: Boolean
)
