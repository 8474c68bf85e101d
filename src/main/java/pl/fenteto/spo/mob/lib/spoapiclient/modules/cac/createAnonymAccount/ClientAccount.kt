/*
 * Gathers client account fields, bank accounts, PIN and passenger account data into one immutable
 * value.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount

/**
 * Every property is nullable, so any field can be left unset.
 */
data class ClientAccount(
    val actualUserProfile: String?,
    val bankAccounts: List<BankAccount>?,
    val clientAccountDesc: String?,
    val clientAccountPIN: String?,
    val clientAccountType: String?,
    val clientId: ClientId?,
    val kindOfClientAccount: String?,
    val passengerAccExists: Boolean?,
    val passengerAccLogin: String?,
    val passengerAccUID: String?,
    val placeOfTaxPayment: String?
)
