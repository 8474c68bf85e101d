/*
 * Holds a bank account record whose fields are all non-nullable, with no defaults.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

data class BankAccount(
    val bankAccountDestiny: String,
    val bankAccountDisableDate: String,
    val bankAccountEnabled: Boolean,
    val bankAccountId: Int,
    val bankAccountNumber: String
)
