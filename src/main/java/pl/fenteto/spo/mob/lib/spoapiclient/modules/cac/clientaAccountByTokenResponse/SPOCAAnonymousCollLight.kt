/*
 * Immutable holder for one client account: dates, status, type, name and description as strings,
 * three integer ids, and lists of bank accounts, reference client ids and sub-accounts.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

/**
 * As a data class, equality, hashCode and copy cover all fourteen properties, and none of them
 * accepts null.
 */
data class SPOCAAnonymousCollLight(
    val activationDate: String,
    val actualUserProfile: String,
    val bankAccounts: List<BankAccount>,
    val caRefClientIds: List<CaRefClientId>,
    val clientAccountCreateDate: String,
    val clientAccountDesc: String,
    val clientAccountId: Int,
    val clientAccountName: String,
    val clientAccountStatus: String,
    val clientAccountType: String,
    val clientParentAccountId: Int,
    val clientRelatedAccountId: Int,
    val clientSubAccounts: List<ClientSubAccount>,
    val kindOfClientAccount: String
)
