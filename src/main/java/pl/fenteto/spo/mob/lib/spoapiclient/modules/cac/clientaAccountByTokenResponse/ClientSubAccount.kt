/*
 * Holds one client sub-account record as a plain immutable value; every field is non-null with no
 * default, so each must be given at construction.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

data class ClientSubAccount(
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
