/*
 * Describes a client sub-account read from JSON through Gson, with the fields of ClientSubAccount
 * plus a list of bank accounts. Every property is nullable and defaults to null, so a payload that
 * leaves out any key still deserializes, and callers must null-check each value.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2

data class ClientSubAccountV4(
        @SerializedName("activationDate")
        val activationDate: String? = null,

        @SerializedName("clientAccountId")
        val clientAccountId: Int? = null,

        @SerializedName("actualUserProfile")
        val actualUserProfile: String? = null,

        @SerializedName("clientAccountCreateDate")
        val clientAccountCreateDate: String? = null,

        @SerializedName("clientAccountDesc")
        val clientAccountDesc: String? = null,

        @SerializedName("clientAccountName")
        val clientAccountName: String? = null,

        @SerializedName("clientAccountStatus")
        val clientAccountStatus: String? = null,

        @SerializedName("clientAccountType")
        val clientAccountType: String? = null,

        @SerializedName("clientParentAccountId")
        val clientParentAccountId: Int? = null,

        @SerializedName("clientRelatedAccountId")
        val clientRelatedAccountId: Int? = null,

        @SerializedName("kindOfClientAccount")
        val kindOfClientAccount: String? = null,

        @SerializedName("bankAccounts")
        val bankAccounts: List<ClientAccountResponseV2.BankAccount>? = null
)
