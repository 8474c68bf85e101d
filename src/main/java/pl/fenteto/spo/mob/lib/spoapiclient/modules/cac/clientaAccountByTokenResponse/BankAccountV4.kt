package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Nullable counterpart of BankAccount. bankAccountEnabled is Boolean?, so callers must handle null
 * separately from false.
 */
data class BankAccountV4(
    @field:b_2("bankAccountDestiny") val bankAccountDestiny: String? = null,
    @field:b_2("bankAccountDisableDate") val bankAccountDisableDate: String? = null,
    @field:b_2("bankAccountEnabled") val bankAccountEnabled: Boolean? = null,
    @field:b_2("bankAccountId") val bankAccountId: Int? = null,
    @field:b_2("bankAccountNumber") val bankAccountNumber: String? = null
)
