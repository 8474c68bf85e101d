/*
 * Carries one client account as an immutable value: Int ids, String dates and status, and nested
 * ClientSubAccountXX entries.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

/**
 * Every property is non-null, so each one must be supplied when an instance is built.
 */
data class SPOCASingleTransactionCollLight(
    val activationDate: String,
    val actualUserProfile: String,
    val clientAccountCreateDate: String,
    val clientAccountDesc: String,
    val clientAccountId: Int,
    val clientAccountName: String,
    val clientAccountStatus: String,
    val clientAccountType: String,
    val clientParentAccountId: Int,
    val clientRelatedAccountId: Int,
    val clientSubAccounts: List<ClientSubAccountXX>,
    val kindOfClientAccount: String
)
