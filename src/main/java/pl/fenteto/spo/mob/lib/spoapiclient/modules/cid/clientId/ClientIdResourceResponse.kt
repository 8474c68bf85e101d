/*
 * Describes the JSON body of a client-id resource as Gson deserializes it. The outer class holds
 * client, contract, tariff, profile and service fields plus hypermedia links, and the nested class
 * holds the attached card or device details. No logic runs here: Gson fills the properties and
 * callers read them.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor on the JVM,
 * and Gson uses it to create instances. Keys missing from the JSON therefore keep their null
 * defaults. SerializedName fixes the wire names, so renaming a property is harmless but editing an
 * annotation string breaks the mapping; links reads the "_links" key. Any? properties accept any
 * JSON value, which Gson turns into a map, list, String, Double, Boolean or null, so callers must
 * check the runtime type.
 */
data class ClientIdResourceResponse(
    @SerializedName("actualUserProfile")
    val actualUserProfile: String? = null,
    @SerializedName("clientIdId")
    val clientIdId: Int? = null,
    @SerializedName("clientIdMedia")
    val clientIdMedia: ClientIdMedia? = null,
    @SerializedName("clientIdType")
    val clientIdType: String? = null,
    @SerializedName("clientTariffProfile")
    val clientTariffProfile: String? = null,
    @SerializedName("contractClass")
    val contractClass: String? = null,
    @SerializedName("contractClassDescription")
    val contractClassDescription: String? = null,
    @SerializedName("customerDescription")
    val customerDescription: Any? = null,
    @SerializedName("customerId")
    val customerId: Any? = null,
    @SerializedName("customerUID")
    val customerUID: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("lastModification")
    val lastModification: String? = null,
    @SerializedName("lineId")
    val lineId: Int? = null,
    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("priceCode")
    val priceCode: String? = null,
    @SerializedName("priceCodeDescription")
    val priceCodeDescription: String? = null,
    @SerializedName("service1")
    val service1: Int? = null,
    @SerializedName("service2")
    val service2: Int? = null,
    @SerializedName("service3")
    val service3: Int? = null,
    @SerializedName("service4")
    val service4: Int? = null,
    @SerializedName("service5")
    val service5: Int? = null,
    @SerializedName("servicedClientId")
    val servicedClientId: Int? = null,
    @SerializedName("tariffProfileExpiry")
    val tariffProfileExpiry: String? = null,
    @SerializedName("userProfileExpiry")
    val userProfileExpiry: Any? = null
) {
    // Filled from the "clientIdMedia" object, and left null when that key is absent or JSON null.
    // Date-like fields stay raw strings, with no parsing or time-zone handling here. epursBalance
    // is a Double, so arithmetic on it carries binary floating-point rounding; for example, 0.1 +
    // 0.2 yields 0.30000000000000004.
    data class ClientIdMedia(
        @SerializedName("activationDate")
        val activationDate: String? = null,
        @SerializedName("balanceLastModification")
        val balanceLastModification: String? = null,
        @SerializedName("batchId")
        val batchId: Int? = null,
        @SerializedName("cardEnable")
        val cardEnable: Boolean? = null,
        @SerializedName("cardId")
        val cardId: Int? = null,
        @SerializedName("cardNumber")
        val cardNumber: String? = null,
        @SerializedName("cardType")
        val cardType: String? = null,
        @SerializedName("cardUID")
        val cardUID: String? = null,
        @SerializedName("companyId")
        val companyId: Int? = null,
        @SerializedName("deliveryDate")
        val deliveryDate: String? = null,
        @SerializedName("deviceDescription")
        val deviceDescription: Any? = null,
        @SerializedName("deviceIdentifier")
        val deviceIdentifier: Any? = null,
        @SerializedName("deviceSeries")
        val deviceSeries: Int? = null,
        @SerializedName("deviceType")
        val deviceType: String? = null,
        @SerializedName("dupliCardId")
        val dupliCardId: Int? = null,
        @SerializedName("dupliCardNumber")
        val dupliCardNumber: Any? = null,
        @SerializedName("duplicardUID")
        val duplicardUID: Any? = null,
        @SerializedName("epursBalance")
        val epursBalance: Double? = null,
        @SerializedName("epursOperCounterVal")
        val epursOperCounterVal: Int? = null,
        @SerializedName("expireDate")
        val expireDate: String? = null,
        @SerializedName("packageId")
        val packageId: Any? = null,
        @SerializedName("releaseDate")
        val releaseDate: String? = null,
        @SerializedName("requestId")
        val requestId: Int? = null,
        @SerializedName("statusCode")
        val statusCode: Int? = null,
        @SerializedName("version")
        val version: Int? = null
    )
}
