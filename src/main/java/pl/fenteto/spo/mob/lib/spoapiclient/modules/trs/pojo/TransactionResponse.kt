package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links

/**
 * Every parameter has a default, so an instance can be built with no arguments, and a missing
 * number, string or list reads as zero, empty or an empty list, indistinguishable from a sent zero
 * or empty value. Each Any-typed field defaults to a new Any(), which only equals itself, so two
 * instances left at those defaults are never equal under the generated equals, and their hash
 * codes usually differ. Compare such instances field by field instead. Each SerializedName string is the
 * wire name and may differ from the property name, as with executingTeam_Code and _links. A
 * property can be renamed freely, but changing the key string changes which field is read.
 */
data class TransactionResponse(
        @SerializedName("amount") val amount: Double = 0.0,
        @SerializedName("balance") val balance: Int = 0,
        @SerializedName("cardUID") val cardUID: String = "",
        @SerializedName("companyId") val companyId: Int = 0,
        @SerializedName("contractId") val contractId: Int = 0,
        @SerializedName("contractNumber") val contractNumber: Int = 0,
        @SerializedName("contractSeries") val contractSeries: String = "",
        @SerializedName("emissionCount") val emissionCount: Int = 0,
        @SerializedName("errorCount") val errorCount: Int = 0,
        @SerializedName("operationCounter") val operationCounter: Int = 0,
        @SerializedName("operatorDescription") val operatorDescription: String = "",
        @SerializedName("operatorId") val operatorId: Int = 0,
        @SerializedName("paymentType") val paymentType: String = "",
        @SerializedName("priceCode") val priceCode: String = "",
        @SerializedName("promoId") val promoId: Int = 0,
        @SerializedName("reason") val reason: String = "",
        @SerializedName("ride") val ride: Any = Any(),
        @SerializedName("line") val line: Any = Any(),
        @SerializedName("saleDate") val saleDate: String = "",
        @SerializedName("saleReference") val saleReference: String = "",
        @SerializedName("saleTransactionId") val saleTransactionId: Int = 0,
        @SerializedName("saleType") val saleType: String = "",
        @SerializedName("shiftId") val shiftId: Int = 0,
        @SerializedName("stopId") val stopId: Int = 0,
        @SerializedName("service1") val service1: Int = 0,
        @SerializedName("service2") val service2: Int = 0,
        @SerializedName("transactionUniqueIdentifier") val transactionUniqueIdentifier: String = "",
        @SerializedName("undoCount") val undoCount: Int = 0,
        @SerializedName("userProfile") val userProfile: Int = 0,
        @SerializedName("validFrom") val validFrom: Any = Any(),
        @SerializedName("validTo") val validTo: Any = Any(),
        @SerializedName("shiftStart") val shiftStart: Any = Any(),
        @SerializedName("shiftEnd") val shiftEnd: Any = Any(),
        @SerializedName("clouserOperatorId") val clouserOperatorId: Any = Any(),
        @SerializedName("promoCounter") val promoCounter: Int = 0,
        @SerializedName("epurseOperationId") val epurseOperationId: Int = 0,
        @SerializedName("notes") val notes: String = "",
        @SerializedName("isEpurse") val isEpurse: Boolean = false,
        @SerializedName("cardContractId") val cardContractId: Int = 0,
        @SerializedName("saleTypeDescription") val saleTypeDescription: String = "",
        @SerializedName("priceCodeDescription") val priceCodeDescription: String = "",
        @SerializedName("paymentTypeDescription") val paymentTypeDescription: String = "",
        @SerializedName("reasonDescription") val reasonDescription: Any = Any(),
        @SerializedName("executingTeam_Code") val executingTeamCode: Int = 0,
        @SerializedName("tariffProfile") val tariffProfile: Int = 0,
        @SerializedName("userProfileDescription") val userProfileDescription: Any = Any(),
        @SerializedName("cardNumber") val cardNumber: String = "",
        @SerializedName("cardType") val cardType: Int = 0,
        @SerializedName("servicedClientId") val servicedClientId: Int = 0,
        @SerializedName("contractClass") val contractClass: String = "",
        @SerializedName("contractClassDescription") val contractClassDescription: String = "",
        @SerializedName("contractType") val contractType: String = "",
        @SerializedName("contractFullDescription") val contractFullDescription: String = "",
        @SerializedName("deviceDescription") val deviceDescription: String = "",
        @SerializedName("deviceIdentifier") val deviceIdentifier: String = "",
        @SerializedName("deviceSeries") val deviceSeries: Int = 0,
        @SerializedName("deviceType") val deviceType: Int = 0,
        @SerializedName("additionalAttributes") val additionalAttributes: List<Any> = listOf(),
        @SerializedName("lobAttributes") val lobAttributes: List<Any> = listOf(),
        @SerializedName("_links") val links: Links = Links()
)
