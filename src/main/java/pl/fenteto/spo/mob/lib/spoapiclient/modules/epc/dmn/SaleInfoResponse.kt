/*
 * Describes the shape of a sale-details response body that Gson reads from JSON, with one nested
 * type for each JSON object inside it. Gson fills each property by matching the string in its
 * SerializedName to a JSON key, so Kotlin names can change freely but those strings must stay
 * equal to the keys the server sends. Every property is nullable because Gson does not run Kotlin
 * constructor defaults or null checks: a key that is absent or set to null leaves the property
 * null, and readers must handle that at each level of nesting.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags are nullable, so a missing flag reads as null rather than false, and a check
 * such as isRefund == true treats both null and false as not set. The lists are typed List<X?>
 * because a JSON array may hold null entries, which Gson keeps as null elements. Dates stay raw
 * strings and are not parsed here.
 */
data class SaleInfoResponse(
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("account")
    val account: Account?,
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("card")
    val card: Card?,
    @SerializedName("chargebacks")
    val chargebacks: List<Chargeback?>?,
    @SerializedName("clearingDate")
    val clearingDate: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("customer")
    val customer: Customer?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("idAccount")
    val idAccount: Int?,
    @SerializedName("idSale")
    val idSale: Int?,
    @SerializedName("isChargeback")
    val isChargeback: Boolean?,
    @SerializedName("isDisposed")
    val isDisposed: Boolean?,
    @SerializedName("isRefund")
    val isRefund: Boolean?,
    @SerializedName("isReversal")
    val isReversal: Boolean?,
    @SerializedName("refunds")
    val refunds: List<Refund?>?,
    @SerializedName("reversals")
    val reversals: List<Reversal?>?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("success")
    val success: Boolean?
) {
    /**
     * Filled from the "account" object; the number is a string, so any leading zeros or separators
     * the server sends are kept.
     */
    data class Account(
        @SerializedName("name")
        val name: String?,
        @SerializedName("number")
        val number: String?
    )

    /**
     * Expiration month and year arrive as separate integers, so building a date from them is left
     * to callers, and the number is kept as a string exactly as sent.
     */
    data class Card(
        @SerializedName("expirationMonth")
        val expirationMonth: Int?,
        @SerializedName("expirationYear")
        val expirationYear: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("number")
        val number: String?
    )

    /**
     * One element of the "chargebacks" array; as a data class, two entries compare equal only when
     * all five fields match, idChargeback included.
     */
    data class Chargeback(
        @SerializedName("amount")
        val amount: Int?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("idChargeback")
        val idChargeback: Int?
    )

    data class Customer(
        @SerializedName("email")
        val email: String?,
        @SerializedName("name")
        val name: String?
    )

    /**
     * One element of the "refunds" array; unlike Chargeback and Reversal, it has no code field.
     */
    data class Refund(
        @SerializedName("amount")
        val amount: Int?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("idRefund")
        val idRefund: Int?
    )

    /**
     * One element of the "reversals" array; unlike Refund and Chargeback, it has no amount.
     */
    data class Reversal(
        @SerializedName("code")
        val code: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("idReversal")
        val idReversal: Int?
    )

    /**
     * Maps the "_links" object, where each of the three keys gets its own class with the same
     * eight fields. Because these are separate types, data class equality never treats an
     * AdditionalProp1 and an AdditionalProp2 as equal even with identical values, and a change to
     * one class's fields must be copied to the other two by hand.
     */
    data class Links(
        @SerializedName("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @SerializedName("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @SerializedName("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) {
        // The property is hrefLang but the string given to SerializedName is "hreflang". They differ in case,
        // so renaming the property must leave that string unchanged. The same holds in
        // AdditionalProp2 and AdditionalProp3.
        data class AdditionalProp1(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hrefLang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        )

        // Filled from the "additionalProp2" key of "_links"; its fields match AdditionalProp1 one
        // for one.
        data class AdditionalProp2(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hrefLang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        )

        // Filled from the "additionalProp3" key; as in the other two, templated is the only field
        // that is not a string.
        data class AdditionalProp3(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hrefLang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        )
    }
}
