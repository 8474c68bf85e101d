package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property is nullable, so callers must handle any part of the response being absent,
 * including the embedded lists and the page.
 */
data class ClientAccountLightResponse(
    @b_2("_embedded") var embedded: Embedded?,
    @b_2("_links") var links: Links?,
    @b_2("page") var page: Page?
) {
    data class Embedded(
        @b_2("sPOClientAccountPersonalLightList") var sPOClientAccountPersonalLightList:
        List<SPOClientAccountPersonalLight>?,
        @b_2("sPOClientAccountAnonymLightList") var sPOClientAccountAnonymLightList:
        List<SPOClientAccountAnonymLight>?
    ) {
        /**
         * Fields here are val, unlike the personal variant, so a changed copy must go through
         * copy(). The unqualified Links here resolves to the outer paging Links
         * (first/last/next/previous/self), not the self-only Links nested in the personal class.
         */
        data class SPOClientAccountAnonymLight(
            @b_2("_links") val links: Links?,
            @b_2("actualUserProfile") val actualUserProfile: String?,
            @b_2("clientAccountDesc") val clientAccountDesc: String? = null,
            @b_2("bankAccounts") val bankAccounts: List<BankAccount>?,
            @b_2("caLightClientIds") val caLightClientIds: List<CaLightClientId>?,
            @b_2("clientAccountId") val clientAccountId: Int?,
            @b_2("clientAccountLightArticles")
            val clientAccountLightArticles: List<SPOClientAccountLightArticle>?,
            @b_2("clientAccountStatus") val clientAccountStatus: String?,
            @b_2("clientAccountType") val clientAccountType: String?,
            @b_2("kindOfClientAccount") val kindOfClientAccount: String?
        )

        /**
         * The client identifiers sit one level deeper here, inside each CaLightClient, while the
         * anonymous variant lists caLightClientIds directly. Data-class equality compares every
         * field, links included, so two entries with the same clientAccountId can be unequal.
         */
        data class SPOClientAccountPersonalLight(
            @b_2("actualUserProfile") var actualUserProfile: String?,
            @b_2("clientAccountDesc") val clientAccountDesc: String? = null,
            @b_2("bankAccounts") var bankAccounts: List<BankAccount>?,
            @b_2("caLightClients") var caLightClients: List<CaLightClient>?,
            @b_2("clientAccountId") var clientAccountId: Int?,
            @b_2("clientAccountLightArticles")
            var clientAccountLightArticles: List<SPOClientAccountLightArticle>?,
            @b_2("clientAccountStatus") var clientAccountStatus: String?,
            @b_2("clientAccountType") var clientAccountType: String?,
            @b_2("kindOfClientAccount") var kindOfClientAccount: String?,
            @b_2("_links") var links: Links?
        ) {
            data class CaLightClient(
                @b_2("caLightClientIds") var caLightClientIds: List<CaLightClientId>?,
                @b_2("cliEnabled") var cliEnabled: Boolean?,
                @b_2("clientId") var clientId: Int?,
                @b_2("clientType") var clientType: String?,
                @b_2("isIdentityConfirmed") var isIdentityConfirmed: Boolean?
            )

            // This shadows the outer Links inside this class, so the links property above has only
            // a self entry.
            data class Links(
                @b_2("self") var self: Self?
            ) {
                data class Self(
                    @b_2("href") var href: String?
                )
            }
        }
    }

    /**
     * validFrom and validTo stay as raw strings; no date parsing or range check is done here.
     */
    data class SPOClientAccountLightArticle(
        @b_2("contractType") val contractType: String?,
        @b_2("productId") val productId: Int?,
        @b_2("productType") val productType: String?,
        @b_2("saleItemId") val saleItemId: Int?,
        @b_2("userLimit") val userLimit: Int?,
        @b_2("validFrom") val validFrom: String?,
        @b_2("validTo") val validTo: String?
    )

    data class BankAccount(
        @b_2("bankAccountDestiny") var bankAccountDestiny: String?,
        @b_2("bankAccountDisableDate") var bankAccountDisableDate: String?,
        @b_2("bankAccountEnabled") var bankAccountEnabled: Boolean?,
        @b_2("bankAccountId") var bankAccountId: Int?,
        @b_2("bankAccountNumber") var bankAccountNumber: String?
    )

    data class CaLightClientId(
        @b_2("cidEnabled") var cidEnabled: Boolean?,
        @b_2("clientIdId") var clientIdId: Int?,
        @b_2("clientIdIdentifier") var clientIdIdentifier: String?,
        @b_2("clientIdToken") var clientIdToken: String?,
        @b_2("clientIdType") var clientIdType: String?,
        @b_2("cidStatus") var cidStatus: String?,
        @b_2("cidDisableDate") var cidDisableDate: String?,
        @b_2("isActForOther") var isActForOther: Boolean?,
        @b_2("isActToControl") var isActToControl: Boolean?
    )

    data class Links(
        @b_2("first") var first: First?,
        @b_2("last") var last: Last?,
        @b_2("next") var next: Next?,
        @b_2("previous") var previous: Previous?,
        @b_2("self") var self: Self?
    ) {
        // These five classes have the same fields but are distinct types, so one cannot be
        // assigned where another is expected.
        data class First(
            @b_2("href") var href: String?,
            @b_2("templated") var templated: Boolean?
        )

        data class Last(
            @b_2("href") var href: String?,
            @b_2("templated") var templated: Boolean?
        )

        data class Next(
            @b_2("href") var href: String?,
            @b_2("templated") var templated: Boolean?
        )

        data class Previous(
            @b_2("href") var href: String?,
            @b_2("templated") var templated: Boolean?
        )

        data class Self(
            @b_2("href") var href: String?,
            @b_2("templated") var templated: Boolean?
        )
    }
}
