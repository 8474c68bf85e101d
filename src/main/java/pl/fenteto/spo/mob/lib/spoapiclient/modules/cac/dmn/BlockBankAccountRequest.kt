/*
 * Request body with the single key bankAccountEnabled, holding a non-null Boolean.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class BlockBankAccountRequest(
    @field:FieldKey("bankAccountEnabled") val bankAccountEnabled: Boolean
)
