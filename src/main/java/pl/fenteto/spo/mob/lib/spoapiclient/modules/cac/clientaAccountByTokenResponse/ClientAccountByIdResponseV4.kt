/*
 * Holds one client account as read from JSON, with each property bound to its JSON key through
 * Gson's SerializedName, imported under the alias FieldKey. Every property is nullable, so an
 * absent key leaves null. Nested lists carry actions, sub-accounts, bank accounts and referenced
 * clients.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName as FieldKey

data class ClientAccountByIdResponseV4(
    @FieldKey("activationDate") val activationDate: String? = null,
    @FieldKey("clientAccountId") val clientAccountId: Int? = null,
    @FieldKey("actualUserProfile") val actualUserProfile: String? = null,
    @FieldKey("clientAccountCreateDate") val clientAccountCreateDate: String? = null,
    @FieldKey("clientAccountDesc") val clientAccountDesc: String? = null,
    @FieldKey("clientAccountName") val clientAccountName: String? = null,
    @FieldKey("clientAccountStatus") val clientAccountStatus: String? = null,
    @FieldKey("clientAccountType") val clientAccountType: String? = null,
    @FieldKey("clientParentAccountId") val clientParentAccountId: String? = null,
    @FieldKey("clientRelatedAccountId") val clientRelatedAccountId: String? = null,
    @FieldKey("kindOfClientAccount") val kindOfClientAccount: String? = null,
    @FieldKey("actionsOnClientAccount") val actionsOnClientAccount: List<ActionsOnClientAccountV4>?,
    @FieldKey("clientSubAccounts") val clientSubAccounts: List<ClientSubAccountV4>? = null,
    @FieldKey("bankAccounts") val bankAccounts: List<BankAccountV4>?,
    @FieldKey("caRefClients") val caRefClients: List<CaRefClientsV4>?
)
