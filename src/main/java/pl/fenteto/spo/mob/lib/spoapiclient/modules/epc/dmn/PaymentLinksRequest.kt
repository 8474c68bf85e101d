package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable String defaulting to null, so an instance can be built empty and
 * filled in later. Values such as amount, autosubmit and timestamp are carried as text, so the
 * caller decides their format.
 */
data class PaymentLinksRequest(
    @b_2("amount")
    var amount: String? = null,

    @b_2("currency")
    var currency: String? = null,

    @b_2("description")
    var description: String? = null,

    @b_2("transactionDescription")
    var transactionDescription: String? = null,

    @b_2("transactionType")
    var transactionType: String? = null,

    @b_2("customerId")
    var customerId: String? = null,

    @b_2("customerName")
    var customerName: String? = null,

    @b_2("customerEmail")
    var customerEmail: String? = null,

    @b_2("customerAddress")
    var customerAddress: String? = null,

    @b_2("customerCity")
    var customerCity: String? = null,

    @b_2("customerZip")
    var customerZip: String? = null,

    @b_2("customerCountry")
    var customerCountry: String? = null,

    @b_2("paymentMethods")
    var paymentMethods: String? = null,

    @b_2("selectedPaymentMethod")
    var selectedPaymentMethod: String? = null,

    @b_2("autosubmit")
    var autosubmit: String? = null,

    @b_2("timestamp")
    var timestamp: String? = null,

    @b_2("tokenize")
    var tokenize: String? = null,

    @b_2("language")
    var language: String? = null,

    @b_2("backUrl")
    var backUrl: String? = null,

    @b_2("appType")
    var appType: String? = null
)
