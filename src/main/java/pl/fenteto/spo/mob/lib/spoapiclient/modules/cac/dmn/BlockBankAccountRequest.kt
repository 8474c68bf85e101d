package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * The body holds only this flag and names no account.
 */
data class BlockBankAccountRequest(
    @field:SerializedName("bankAccountEnabled") val bankAccountEnabled: Boolean
)
