package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Root of a paged list of ordered items. The nesting follows the payload:
 * _embedded.orderedItemResourceList[].orderedSaleTransactions[]. Every property is nullable with a
 * null default, so a missing key leaves null instead of failing, and the class can be built with
 * no arguments. Data-class equality compares every field, nested lists included.
 */
data class OrderedItemResponse(
    @field:SerializedName("_embedded")
    val embedded: Embedded? = null,
    @field:SerializedName("_links")
    val links: Links? = null,
    @field:SerializedName("page")
    val page: Page? = null
) {
    /**
     * Wrapper for the "_embedded" object. A null list and an empty list are different values here,
     * so a check for "no items" has to treat both.
     */
    data class Embedded(
        @field:SerializedName("orderedItemResourceList")
        val orderedItemResourceList: List<OrderedItemResource>? = null
    ) {
        /**
         * One ordered item. startDate and endDate are kept as received strings, so any comparison
         * or formatting happens in callers. orderedSaleTransactions may be null or empty, and
         * callers must handle both.
         */
        data class OrderedItemResource(
            @field:SerializedName("endDate")
            val endDate: String? = null,
            @field:SerializedName("_links")
            val links: Links? = null,
            @field:SerializedName("orderOperStatus")
            val orderOperStatus: String? = null,
            @field:SerializedName("orderTransStatus")
            val orderTransStatus: String? = null,
            @field:SerializedName("orderTransactionId")
            val orderTransactionId: Int? = null,
            @field:SerializedName("orderedSaleTransactions")
            val orderedSaleTransactions: List<OrderedSaleTransaction>? = null,
            @field:SerializedName("startDate")
            val startDate: String? = null,
            @field:SerializedName("transactionType")
            val transactionType: String? = null
        ) {
            data class OrderedSaleTransaction(
                @field:SerializedName("amount")
                val amount: Double? = null,
                @field:SerializedName("balance")
                val balance: Int? = null,
                @field:SerializedName("cDescription")
                val cDescription: String? = null,
                @field:SerializedName("cardContractId")
                val cardContractId: Int? = null,
                @field:SerializedName("cardType")
                val cardType: String? = null,
                @field:SerializedName("cardUID")
                val cardUID: String? = null,
                @field:SerializedName("clouserOperatorId")
                val clouserOperatorId: Int? = null,
                @field:SerializedName("companyId")
                val companyId: Int? = null,
                @field:SerializedName("contractClass")
                val contractClass: Any? = null,
                @field:SerializedName("contractClassDescription")
                val contractClassDescription: Any? = null,
                @field:SerializedName("contractFullDescription")
                val contractFullDescription: Any? = null,
                @field:SerializedName("contractId")
                val contractId: Int? = null,
                @field:SerializedName("contractNumber")
                val contractNumber: Int? = null,
                @field:SerializedName("contractSeries")
                val contractSeries: String? = null,
                @field:SerializedName("contractType")
                val contractType: Any? = null,
                @field:SerializedName("deviceDescription")
                val deviceDescription: Any? = null,
                @field:SerializedName("deviceIdentifier")
                val deviceIdentifier: String? = null,
                @field:SerializedName("deviceSeries")
                val deviceSeries: Int? = null,
                @field:SerializedName("deviceType")
                val deviceType: String? = null,
                @field:SerializedName("deviceTypeName")
                val deviceTypeName: String? = null,
                @field:SerializedName("emissionCount")
                val emissionCount: Int? = null,
                @field:SerializedName("epurseOperationId")
                val epurseOperationId: Int? = null,
                @field:SerializedName("errorCount")
                val errorCount: Any? = null,
                @field:SerializedName("isEpurse")
                val isEpurse: Boolean? = null,
                @field:SerializedName("line")
                val line: String? = null,
                @field:SerializedName("operationCounter")
                val operationCounter: Int? = null,
                @field:SerializedName("operatorDescription")
                val operatorDescription: Any? = null,
                @field:SerializedName("operatorId")
                val operatorId: Int? = null,
                @field:SerializedName("paymentType")
                val paymentType: String? = null,
                @field:SerializedName("paymentTypeDescription")
                val paymentTypeDescription: String? = null,
                @field:SerializedName("priceCode")
                val priceCode: String? = null,
                @field:SerializedName("priceCodeDescription")
                val priceCodeDescription: String? = null,
                @field:SerializedName("promoCounter")
                val promoCounter: Int? = null,
                @field:SerializedName("promoId")
                val promoId: Int? = null,
                @field:SerializedName("reason")
                val reason: String? = null,
                @field:SerializedName("reasonDescription")
                val reasonDescription: String? = null,
                @field:SerializedName("rides")
                val rides: Any? = null,
                @field:SerializedName("ridesLeft")
                val ridesLeft: Any? = null,
                @field:SerializedName("saleDate")
                val saleDate: String? = null,
                @field:SerializedName("saleReference")
                val saleReference: String? = null,
                @field:SerializedName("saleType")
                val saleType: String? = null,
                @field:SerializedName("saleTypeDescription")
                val saleTypeDescription: String? = null,
                @field:SerializedName("service1")
                val service1: Int? = null,
                @field:SerializedName("service2")
                val service2: Int? = null,
                @field:SerializedName("shiftId")
                val shiftId: Int? = null,
                @field:SerializedName("shiftStart")
                val shiftStart: String? = null,
                @field:SerializedName("tariffId")
                val tariffId: Int? = null,
                @field:SerializedName("tariffProfile")
                val tariffProfile: Any? = null,
                @field:SerializedName("totalAmount")
                val totalAmount: Any? = null,
                @field:SerializedName("transactionUniqueIdentifier")
                val transactionUniqueIdentifier: String? = null,
                @field:SerializedName("transportMeanCode")
                val transportMeanCode: String? = null,
                @field:SerializedName("validFrom")
                val validFrom: Any? = null,
                @field:SerializedName("validTo")
                val validTo: Any? = null,
            )
        }
    }
}
