/*
 * Holds the same eleven client account properties as ClientSubAccountX, in a separate immutable
 * type.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

/**
 * The generated equals also checks the class, so this never equals a ClientSubAccountX that has
 * identical values.
 */
data class ClientSubAccountXX(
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
