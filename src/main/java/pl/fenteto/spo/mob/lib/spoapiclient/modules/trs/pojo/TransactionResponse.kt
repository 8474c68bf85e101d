/*
 * Holds one transaction record read from JSON by Gson, with each property bound to its JSON key
 * through SerializedName, imported here as FieldKey. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor, and Gson uses it to create the object
 * before setting fields. Keys missing from the payload therefore keep the defaults shown: 0, 0.0,
 * false, an empty string, an empty list, a fresh Any() or an empty Links. The record nests a Links
 * object under "_links".
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * JSON keys match the property names except "executingTeam_Code", which maps to executingTeamCode,
 * and "_links", which maps to links. Gson fills properties typed Any or List<Any> according to the
 * JSON value's shape, so a JSON object arrives as a map, a number as a Double and text as a
 * String, and callers must check the runtime type before use. Int properties need whole numbers in
 * the JSON. The generated equals compares the Any defaults by identity, so two instances built
 * with every default are not equal, because each holds its own separate Any() objects.
 */
data class TransactionResponse(
        @FieldKey("amount") val amount: Double = 0.0,
        @FieldKey("balance") val balance: Int = 0,
        @FieldKey("cardUID") val cardUID: String = "",
        @FieldKey("companyId") val companyId: Int = 0,
        @FieldKey("contractId") val contractId: Int = 0,
        @FieldKey("contractNumber") val contractNumber: Int = 0,
        @FieldKey("contractSeries") val contractSeries: String = "",
        @FieldKey("emissionCount") val emissionCount: Int = 0,
        @FieldKey("errorCount") val errorCount: Int = 0,
        @FieldKey("operationCounter") val operationCounter: Int = 0,
        @FieldKey("operatorDescription") val operatorDescription: String = "",
        @FieldKey("operatorId") val operatorId: Int = 0,
        @FieldKey("paymentType") val paymentType: String = "",
        @FieldKey("priceCode") val priceCode: String = "",
        @FieldKey("promoId") val promoId: Int = 0,
        @FieldKey("reason") val reason: String = "",
        @FieldKey("ride") val ride: Any = Any(),
        @FieldKey("line") val line: Any = Any(),
        @FieldKey("saleDate") val saleDate: String = "",
        @FieldKey("saleReference") val saleReference: String = "",
        @FieldKey("saleTransactionId") val saleTransactionId: Int = 0,
        @FieldKey("saleType") val saleType: String = "",
        @FieldKey("shiftId") val shiftId: Int = 0,
        @FieldKey("stopId") val stopId: Int = 0,
        @FieldKey("service1") val service1: Int = 0,
        @FieldKey("service2") val service2: Int = 0,
        @FieldKey("transactionUniqueIdentifier") val transactionUniqueIdentifier: String = "",
        @FieldKey("undoCount") val undoCount: Int = 0,
        @FieldKey("userProfile") val userProfile: Int = 0,
        @FieldKey("validFrom") val validFrom: Any = Any(),
        @FieldKey("validTo") val validTo: Any = Any(),
        @FieldKey("shiftStart") val shiftStart: Any = Any(),
        @FieldKey("shiftEnd") val shiftEnd: Any = Any(),
        @FieldKey("clouserOperatorId") val clouserOperatorId: Any = Any(),
        @FieldKey("promoCounter") val promoCounter: Int = 0,
        @FieldKey("epurseOperationId") val epurseOperationId: Int = 0,
        @FieldKey("notes") val notes: String = "",
        @FieldKey("isEpurse") val isEpurse: Boolean = false,
        @FieldKey("cardContractId") val cardContractId: Int = 0,
        @FieldKey("saleTypeDescription") val saleTypeDescription: String = "",
        @FieldKey("priceCodeDescription") val priceCodeDescription: String = "",
        @FieldKey("paymentTypeDescription") val paymentTypeDescription: String = "",
        @FieldKey("reasonDescription") val reasonDescription: Any = Any(),
        @FieldKey("executingTeam_Code") val executingTeamCode: Int = 0,
        @FieldKey("tariffProfile") val tariffProfile: Int = 0,
        @FieldKey("userProfileDescription") val userProfileDescription: Any = Any(),
        @FieldKey("cardNumber") val cardNumber: String = "",
        @FieldKey("cardType") val cardType: Int = 0,
        @FieldKey("servicedClientId") val servicedClientId: Int = 0,
        @FieldKey("contractClass") val contractClass: String = "",
        @FieldKey("contractClassDescription") val contractClassDescription: String = "",
        @FieldKey("contractType") val contractType: String = "",
        @FieldKey("contractFullDescription") val contractFullDescription: String = "",
        @FieldKey("deviceDescription") val deviceDescription: String = "",
        @FieldKey("deviceIdentifier") val deviceIdentifier: String = "",
        @FieldKey("deviceSeries") val deviceSeries: Int = 0,
        @FieldKey("deviceType") val deviceType: Int = 0,
        @FieldKey("additionalAttributes") val additionalAttributes: List<Any> = listOf(),
        @FieldKey("lobAttributes") val lobAttributes: List<Any> = listOf(),
        @FieldKey("_links") val links: Links = Links()
)
