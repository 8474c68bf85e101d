/*
 * Mirrors BankAccount's fields for Gson, but each is nullable with a null default, so an account
 * object missing keys such as bankAccountDisableDate still deserializes with those properties
 * null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName

data class BankAccountV4(
    @field:SerializedName("bankAccountDestiny") val bankAccountDestiny: String? = null,
    @field:SerializedName("bankAccountDisableDate") val bankAccountDisableDate: String? = null,
    @field:SerializedName("bankAccountEnabled") val bankAccountEnabled: Boolean? = null,
    @field:SerializedName("bankAccountId") val bankAccountId: Int? = null,
    @field:SerializedName("bankAccountNumber") val bankAccountNumber: String? = null
)
