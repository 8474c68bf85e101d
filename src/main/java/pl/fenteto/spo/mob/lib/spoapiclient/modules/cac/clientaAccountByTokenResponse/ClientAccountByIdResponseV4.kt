package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName

data class ClientAccountByIdResponseV4(
    @SerializedName("activationDate") val activationDate: String? = null,
    @SerializedName("clientAccountId") val clientAccountId: Int? = null,
    @SerializedName("actualUserProfile") val actualUserProfile: String? = null,
    @SerializedName("clientAccountCreateDate") val clientAccountCreateDate: String? = null,
    @SerializedName("clientAccountDesc") val clientAccountDesc: String? = null,
    @SerializedName("clientAccountName") val clientAccountName: String? = null,
    @SerializedName("clientAccountStatus") val clientAccountStatus: String? = null,
    @SerializedName("clientAccountType") val clientAccountType: String? = null,
    @SerializedName("clientParentAccountId") val clientParentAccountId: String? = null,
    @SerializedName("clientRelatedAccountId") val clientRelatedAccountId: String? = null,
    @SerializedName("kindOfClientAccount") val kindOfClientAccount: String? = null,
    @SerializedName("actionsOnClientAccount") val actionsOnClientAccount: List<ActionsOnClientAccountV4>?,
    @SerializedName("clientSubAccounts") val clientSubAccounts: List<ClientSubAccountV4>? = null,
    @SerializedName("bankAccounts") val bankAccounts: List<BankAccountV4>?,
    @SerializedName("caRefClients") val caRefClients: List<CaRefClientsV4>?
)
