/*
 * Holds one client account record as eleven non-null properties: dates, descriptions, statuses and
 * types as strings, and the account, parent and related ids as Int.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

data class ClientSubAccountX(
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
    val kindOfClientAccount: String
)
