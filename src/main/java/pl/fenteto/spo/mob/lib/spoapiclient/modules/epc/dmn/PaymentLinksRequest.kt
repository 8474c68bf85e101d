/*
 * Gson-mapped request body for asking for a payment link, carrying the amount, currency,
 * descriptions, customer details and payment options, all as strings. Every property is a nullable
 * var that defaults to null, so a caller can create an empty instance and fill in fields one at a
 * time. Each @SerializedName matches its property name, so renaming a Kotlin property keeps the
 * JSON key the same.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * Amount, timestamp, autosubmit and tokenize are typed String, so the caller must format them
 * exactly as the JSON should carry them.
 */
data class PaymentLinksRequest(
    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("transactionDescription")
    var transactionDescription: String? = null,

    @SerializedName("transactionType")
    var transactionType: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("customerName")
    var customerName: String? = null,

    @SerializedName("customerEmail")
    var customerEmail: String? = null,

    @SerializedName("customerAddress")
    var customerAddress: String? = null,

    @SerializedName("customerCity")
    var customerCity: String? = null,

    @SerializedName("customerZip")
    var customerZip: String? = null,

    @SerializedName("customerCountry")
    var customerCountry: String? = null,

    @SerializedName("paymentMethods")
    var paymentMethods: String? = null,

    @SerializedName("selectedPaymentMethod")
    var selectedPaymentMethod: String? = null,

    @SerializedName("autosubmit")
    var autosubmit: String? = null,

    @SerializedName("timestamp")
    var timestamp: String? = null,

    @SerializedName("tokenize")
    var tokenize: String? = null,

    @SerializedName("language")
    var language: String? = null,

    @SerializedName("backUrl")
    var backUrl: String? = null,

    @SerializedName("appType")
    var appType: String? = null
)
