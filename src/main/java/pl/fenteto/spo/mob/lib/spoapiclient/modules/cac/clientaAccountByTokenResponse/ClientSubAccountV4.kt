package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2

/**
 * Every field is nullable and defaults to null, so an instance can hold any subset of values.
 * Readers must null-check each one, and a null bankAccounts is not the same as an empty list.
 */
data class ClientSubAccountV4(
        @b_2("activationDate")
        val activationDate: String? = null,

        @b_2("clientAccountId")
        val clientAccountId: Int? = null,

        @b_2("actualUserProfile")
        val actualUserProfile: String? = null,

        @b_2("clientAccountCreateDate")
        val clientAccountCreateDate: String? = null,

        @b_2("clientAccountDesc")
        val clientAccountDesc: String? = null,

        @b_2("clientAccountName")
        val clientAccountName: String? = null,

        @b_2("clientAccountStatus")
        val clientAccountStatus: String? = null,

        @b_2("clientAccountType")
        val clientAccountType: String? = null,

        @b_2("clientParentAccountId")
        val clientParentAccountId: Int? = null,

        @b_2("clientRelatedAccountId")
        val clientRelatedAccountId: Int? = null,

        @b_2("kindOfClientAccount")
        val kindOfClientAccount: String? = null,

        @b_2("bankAccounts")
        val bankAccounts: List<ClientAccountResponseV2.BankAccount>? = null
)
