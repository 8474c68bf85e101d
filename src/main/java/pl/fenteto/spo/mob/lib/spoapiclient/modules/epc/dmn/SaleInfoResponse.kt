package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable and has no default, so each must be passed explicitly and read with a
 * null check. A list may be null or hold null entries, and data-class equality compares all
 * properties, including lists element by element.
 */
data class SaleInfoResponse(
    @b_2("_links")
    val links: Links?,
    @b_2("account")
    val account: Account?,
    @b_2("amount")
    val amount: Int?,
    @b_2("card")
    val card: Card?,
    @b_2("chargebacks")
    val chargebacks: List<Chargeback?>?,
    @b_2("clearingDate")
    val clearingDate: String?,
    @b_2("currency")
    val currency: String?,
    @b_2("customer")
    val customer: Customer?,
    @b_2("date")
    val date: String?,
    @b_2("description")
    val description: String?,
    @b_2("idAccount")
    val idAccount: Int?,
    @b_2("idSale")
    val idSale: Int?,
    @b_2("isChargeback")
    val isChargeback: Boolean?,
    @b_2("isDisposed")
    val isDisposed: Boolean?,
    @b_2("isRefund")
    val isRefund: Boolean?,
    @b_2("isReversal")
    val isReversal: Boolean?,
    @b_2("refunds")
    val refunds: List<Refund?>?,
    @b_2("reversals")
    val reversals: List<Reversal?>?,
    @b_2("status")
    val status: String?,
    @b_2("success")
    val success: Boolean?
) {
    data class Account(
        @b_2("name")
        val name: String?,
        @b_2("number")
        val number: String?
    )

    /**
     * No range is enforced: expirationMonth and expirationYear accept any Int or null.
     */
    data class Card(
        @b_2("expirationMonth")
        val expirationMonth: Int?,
        @b_2("expirationYear")
        val expirationYear: Int?,
        @b_2("name")
        val name: String?,
        @b_2("number")
        val number: String?
    )

    data class Chargeback(
        @b_2("amount")
        val amount: Int?,
        @b_2("code")
        val code: String?,
        @b_2("date")
        val date: String?,
        @b_2("description")
        val description: String?,
        @b_2("idChargeback")
        val idChargeback: Int?
    )

    data class Customer(
        @b_2("email")
        val email: String?,
        @b_2("name")
        val name: String?
    )

    data class Refund(
        @b_2("amount")
        val amount: Int?,
        @b_2("date")
        val date: String?,
        @b_2("description")
        val description: String?,
        @b_2("idRefund")
        val idRefund: Int?
    )

    /**
     * Unlike Chargeback and Refund, Reversal carries no amount.
     */
    data class Reversal(
        @b_2("code")
        val code: String?,
        @b_2("date")
        val date: String?,
        @b_2("description")
        val description: String?,
        @b_2("idReversal")
        val idReversal: Int?
    )

    /**
     * AdditionalProp1, AdditionalProp2 and AdditionalProp3 have identical fields but are separate
     * types. A value of one can't be passed where another is expected, and a field added to one is
     * not added to the others.
     */
    data class Links(
        @b_2("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @b_2("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @b_2("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) {
        // The property is hrefLang but the string given to SerializedName is "hreflang". They differ in case,
        // so renaming the property must leave that string unchanged. The same holds in
        // AdditionalProp2 and AdditionalProp3.
        data class AdditionalProp1(
            @b_2("deprecation")
            val deprecation: String?,
            @b_2("href")
            val href: String?,
            @b_2("hreflang")
            val hrefLang: String?,
            @b_2("name")
            val name: String?,
            @b_2("profile")
            val profile: String?,
            @b_2("templated")
            val templated: Boolean?,
            @b_2("title")
            val title: String?,
            @b_2("type")
            val type: String?
        )

        data class AdditionalProp2(
            @b_2("deprecation")
            val deprecation: String?,
            @b_2("href")
            val href: String?,
            @b_2("hreflang")
            val hrefLang: String?,
            @b_2("name")
            val name: String?,
            @b_2("profile")
            val profile: String?,
            @b_2("templated")
            val templated: Boolean?,
            @b_2("title")
            val title: String?,
            @b_2("type")
            val type: String?
        )

        data class AdditionalProp3(
            @b_2("deprecation")
            val deprecation: String?,
            @b_2("href")
            val href: String?,
            @b_2("hreflang")
            val hrefLang: String?,
            @b_2("name")
            val name: String?,
            @b_2("profile")
            val profile: String?,
            @b_2("templated")
            val templated: Boolean?,
            @b_2("title")
            val title: String?,
            @b_2("type")
            val type: String?
        )
    }
}
