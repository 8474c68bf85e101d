package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments,
 * and any value not supplied reads as null. Callers must null-check each field before use. The
 * properties typed Any? have no fixed type, so their values need a type check or cast before use.
 */
data class ClientIdResourceResponse(
    @b_2("actualUserProfile")
    val actualUserProfile: String? = null,
    @b_2("clientIdId")
    val clientIdId: Int? = null,
    @b_2("clientIdMedia")
    val clientIdMedia: ClientIdMedia? = null,
    @b_2("clientIdType")
    val clientIdType: String? = null,
    @b_2("clientTariffProfile")
    val clientTariffProfile: String? = null,
    @b_2("contractClass")
    val contractClass: String? = null,
    @b_2("contractClassDescription")
    val contractClassDescription: String? = null,
    @b_2("customerDescription")
    val customerDescription: Any? = null,
    @b_2("customerId")
    val customerId: Any? = null,
    @b_2("customerUID")
    val customerUID: String? = null,
    @b_2("enabled")
    val enabled: Boolean? = null,
    @b_2("lastModification")
    val lastModification: String? = null,
    @b_2("lineId")
    val lineId: Int? = null,
    @b_2("_links")
    val links: Links? = null,
    @b_2("notes")
    val notes: String? = null,
    @b_2("priceCode")
    val priceCode: String? = null,
    @b_2("priceCodeDescription")
    val priceCodeDescription: String? = null,
    @b_2("service1")
    val service1: Int? = null,
    @b_2("service2")
    val service2: Int? = null,
    @b_2("service3")
    val service3: Int? = null,
    @b_2("service4")
    val service4: Int? = null,
    @b_2("service5")
    val service5: Int? = null,
    @b_2("servicedClientId")
    val servicedClientId: Int? = null,
    @b_2("tariffProfileExpiry")
    val tariffProfileExpiry: String? = null,
    @b_2("userProfileExpiry")
    val userProfileExpiry: Any? = null
) {
    // Nested value held in clientIdMedia. Like the outer class, every property is nullable and
    // defaults to null. Because it is a data class, equals, hashCode and copy cover every listed
    // property, so two instances that differ only in one field, such as epursBalance, are unequal.
    data class ClientIdMedia(
        @b_2("activationDate")
        val activationDate: String? = null,
        @b_2("balanceLastModification")
        val balanceLastModification: String? = null,
        @b_2("batchId")
        val batchId: Int? = null,
        @b_2("cardEnable")
        val cardEnable: Boolean? = null,
        @b_2("cardId")
        val cardId: Int? = null,
        @b_2("cardNumber")
        val cardNumber: String? = null,
        @b_2("cardType")
        val cardType: String? = null,
        @b_2("cardUID")
        val cardUID: String? = null,
        @b_2("companyId")
        val companyId: Int? = null,
        @b_2("deliveryDate")
        val deliveryDate: String? = null,
        @b_2("deviceDescription")
        val deviceDescription: Any? = null,
        @b_2("deviceIdentifier")
        val deviceIdentifier: Any? = null,
        @b_2("deviceSeries")
        val deviceSeries: Int? = null,
        @b_2("deviceType")
        val deviceType: String? = null,
        @b_2("dupliCardId")
        val dupliCardId: Int? = null,
        @b_2("dupliCardNumber")
        val dupliCardNumber: Any? = null,
        @b_2("duplicardUID")
        val duplicardUID: Any? = null,
        @b_2("epursBalance")
        val epursBalance: Double? = null,
        @b_2("epursOperCounterVal")
        val epursOperCounterVal: Int? = null,
        @b_2("expireDate")
        val expireDate: String? = null,
        @b_2("packageId")
        val packageId: Any? = null,
        @b_2("releaseDate")
        val releaseDate: String? = null,
        @b_2("requestId")
        val requestId: Int? = null,
        @b_2("statusCode")
        val statusCode: Int? = null,
        @b_2("version")
        val version: Int? = null
    )
}
