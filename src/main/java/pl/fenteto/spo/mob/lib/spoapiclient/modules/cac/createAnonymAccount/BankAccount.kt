/*
 * Pairs a bank account number with its destiny; either one may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount

data class BankAccount(
    val bankAccountDestiny: String?,
    val bankAccountNumber: String?
)
