/*
 * Immutable holder for one client account: string dates, status and type, integer ids, and
 * sub-accounts. Unlike the anonymous variant, it has no bank account list, and its reference
 * clients use a type nested in ClientAccountResponseV2.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2

/**
 * As a data class, equality and copy span all thirteen properties, all non-null.
 */
data class SPOCAPersonalizedCollLight(
    val activationDate: String,
    val actualUserProfile: String,
    val caRefClients: List<ClientAccountResponseV2.CaRefClients>,
    val clientAccountCreateDate: String,
    val clientAccountDesc: String,
    val clientAccountId: Int,
    val clientAccountName: String,
    val clientAccountStatus: String,
    val clientAccountType: String,
    val clientParentAccountId: Int,
    val clientRelatedAccountId: Int,
    val clientSubAccounts: List<ClientSubAccountX>,
    val kindOfClientAccount: String
)
