/*
 * Maps a paged HAL-style JSON response about client accounts onto Gson-annotated data classes,
 * keyed by each @SerializedName. The top level holds the embedded account lists, the navigation
 * links and a Page. Personal and anonymous accounts reuse the same nested bank-account, client-id
 * and article types. Every property is nullable, so a key missing from the JSON leaves null rather
 * than an empty list or zero, and callers must null-check at each level.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The root of the response; the three properties match the HAL keys "_embedded", "_links" and
 * "page".
 */
data class ClientAccountLightResponse(
    @SerializedName("_embedded") var embedded: Embedded?,
    @SerializedName("_links") var links: Links?,
    @SerializedName("page") var page: Page?
) {
    /**
     * Personal and anonymous accounts come in two separate lists; either can be null when its key
     * is absent, and an account appears in one or the other depending on which key it sits under.
     */
    data class Embedded(
        @SerializedName("sPOClientAccountPersonalLightList") var sPOClientAccountPersonalLightList:
        List<SPOClientAccountPersonalLight>?,
        @SerializedName("sPOClientAccountAnonymLightList") var sPOClientAccountAnonymLightList:
        List<SPOClientAccountAnonymLight>?
    ) {
        /**
         * Here the unqualified Links resolves to the outer ClientAccountLightResponse.Links, so
         * these links can carry first, last, next, previous and self. Client ids hang directly on
         * the account, with no per-client grouping.
         */
        data class SPOClientAccountAnonymLight(
            @SerializedName("_links") val links: Links?,
            @SerializedName("actualUserProfile") val actualUserProfile: String?,
            @SerializedName("clientAccountDesc") val clientAccountDesc: String? = null,
            @SerializedName("bankAccounts") val bankAccounts: List<BankAccount>?,
            @SerializedName("caLightClientIds") val caLightClientIds: List<CaLightClientId>?,
            @SerializedName("clientAccountId") val clientAccountId: Int?,
            @SerializedName("clientAccountLightArticles")
            val clientAccountLightArticles: List<SPOClientAccountLightArticle>?,
            @SerializedName("clientAccountStatus") val clientAccountStatus: String?,
            @SerializedName("clientAccountType") val clientAccountType: String?,
            @SerializedName("kindOfClientAccount") val kindOfClientAccount: String?
        )

        /**
         * Inside this class, Links resolves to its own nested Links, which holds only a self href
         * with no templated flag. Client ids are grouped per client through caLightClients.
         */
        data class SPOClientAccountPersonalLight(
            @SerializedName("actualUserProfile") var actualUserProfile: String?,
            @SerializedName("clientAccountDesc") val clientAccountDesc: String? = null,
            @SerializedName("bankAccounts") var bankAccounts: List<BankAccount>?,
            @SerializedName("caLightClients") var caLightClients: List<CaLightClient>?,
            @SerializedName("clientAccountId") var clientAccountId: Int?,
            @SerializedName("clientAccountLightArticles")
            var clientAccountLightArticles: List<SPOClientAccountLightArticle>?,
            @SerializedName("clientAccountStatus") var clientAccountStatus: String?,
            @SerializedName("clientAccountType") var clientAccountType: String?,
            @SerializedName("kindOfClientAccount") var kindOfClientAccount: String?,
            @SerializedName("_links") var links: Links?
        ) {
            // One client attached to a personal account, with its own list of client ids.
            data class CaLightClient(
                @SerializedName("caLightClientIds") var caLightClientIds: List<CaLightClientId>?,
                @SerializedName("cliEnabled") var cliEnabled: Boolean?,
                @SerializedName("clientId") var clientId: Int?,
                @SerializedName("clientType") var clientType: String?,
                @SerializedName("isIdentityConfirmed") var isIdentityConfirmed: Boolean?
            )

            // Shadows the outer Links for the personal account, so JSON keys other than self under
            // "_links" are not mapped here.
            data class Links(
                @SerializedName("self") var self: Self?
            ) {
                data class Self(
                    @SerializedName("href") var href: String?
                )
            }
        }
    }

    /**
     * A product line on an account; validFrom and validTo are kept as raw strings, so any date
     * parsing is left to the caller.
     */
    data class SPOClientAccountLightArticle(
        @SerializedName("contractType") val contractType: String?,
        @SerializedName("productId") val productId: Int?,
        @SerializedName("productType") val productType: String?,
        @SerializedName("saleItemId") val saleItemId: Int?,
        @SerializedName("userLimit") val userLimit: Int?,
        @SerializedName("validFrom") val validFrom: String?,
        @SerializedName("validTo") val validTo: String?
    )

    /**
     * Shared by personal and anonymous accounts; bankAccountDisableDate stays an unparsed string
     * and may be null while the account is enabled.
     */
    data class BankAccount(
        @SerializedName("bankAccountDestiny") var bankAccountDestiny: String?,
        @SerializedName("bankAccountDisableDate") var bankAccountDisableDate: String?,
        @SerializedName("bankAccountEnabled") var bankAccountEnabled: Boolean?,
        @SerializedName("bankAccountId") var bankAccountId: Int?,
        @SerializedName("bankAccountNumber") var bankAccountNumber: String?
    )

    /**
     * Used both directly on anonymous accounts and inside each CaLightClient of a personal
     * account.
     */
    data class CaLightClientId(
        @SerializedName("cidEnabled") var cidEnabled: Boolean?,
        @SerializedName("clientIdId") var clientIdId: Int?,
        @SerializedName("clientIdIdentifier") var clientIdIdentifier: String?,
        @SerializedName("clientIdToken") var clientIdToken: String?,
        @SerializedName("clientIdType") var clientIdType: String?,
        @SerializedName("cidStatus") var cidStatus: String?,
        @SerializedName("cidDisableDate") var cidDisableDate: String?,
        @SerializedName("isActForOther") var isActForOther: Boolean?,
        @SerializedName("isActToControl") var isActToControl: Boolean?
    )

    /**
     * Paging links of the response; a link that is absent, such as next on the last page, stays
     * null.
     */
    data class Links(
        @SerializedName("first") var first: First?,
        @SerializedName("last") var last: Last?,
        @SerializedName("next") var next: Next?,
        @SerializedName("previous") var previous: Previous?,
        @SerializedName("self") var self: Self?
    ) {
        // Each of these link types has the same href and templated shape, with templated as a
        // nullable flag.
        data class First(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?
        )

        // Link to the last page, null when the key is absent.
        data class Last(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?
        )

        // Link to the following page; a null value is the only sign here that no further page was
        // sent.
        data class Next(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?
        )

        // Link to the preceding page, null when the key is absent.
        data class Previous(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?
        )

        // Also used as the self link of anonymous accounts, through the outer Links.
        data class Self(
            @SerializedName("href") var href: String?,
            @SerializedName("templated") var templated: Boolean?
        )
    }
}
