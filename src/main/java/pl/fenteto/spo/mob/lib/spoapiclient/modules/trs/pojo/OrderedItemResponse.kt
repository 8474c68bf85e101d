/*
 * Describes the JSON shape of a paged list of ordered transactions so Gson can turn a response
 * body into nested Kotlin objects. Data flows top-down: the outer response holds an embedded
 * wrapper, which holds a list of ordered items, and each item holds a list of sale transactions,
 * with links and page data carried alongside. Each property is bound to its JSON key through
 * SerializedName, imported under the alias FieldKey and applied with the field target so it sits
 * on the backing field Gson reflects over. Nothing is computed, and every property is nullable
 * with a null default, so callers must null-check at each level.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, which leaves any key missing from the JSON at null instead of failing. A body with
 * no embedded key, such as an empty result, yields embedded as null rather than an empty list, so
 * code reading items has to handle both null and empty.
 */
data class OrderedItemResponse(
    @field:FieldKey("_embedded")
    val embedded: Embedded? = null,
    @field:FieldKey("_links")
    val links: Links? = null,
    @field:FieldKey("page")
    val page: Page? = null
) {
    /**
     * Matches the object under the underscore-prefixed embedded key; its single list holds the
     * ordered items and is itself null when that key is absent.
     */
    data class Embedded(
        @field:FieldKey("orderedItemResourceList")
        val orderedItemResourceList: List<OrderedItemResource>? = null
    ) {
        /**
         * One ordered transaction. Dates and statuses stay as the raw strings sent, so any parsing
         * or comparison of startDate and endDate happens in the caller. orderTransactionId is an
         * Int, so a fractional or out-of-range number under that key makes Gson throw during
         * parsing instead of producing an object.
         */
        data class OrderedItemResource(
            @field:FieldKey("endDate")
            val endDate: String? = null,
            @field:FieldKey("_links")
            val links: Links? = null,
            @field:FieldKey("orderOperStatus")
            val orderOperStatus: String? = null,
            @field:FieldKey("orderTransStatus")
            val orderTransStatus: String? = null,
            @field:FieldKey("orderTransactionId")
            val orderTransactionId: Int? = null,
            @field:FieldKey("orderedSaleTransactions")
            val orderedSaleTransactions: List<OrderedSaleTransaction>? = null,
            @field:FieldKey("startDate")
            val startDate: String? = null,
            @field:FieldKey("transactionType")
            val transactionType: String? = null
        ) {
            /**
             * One sale line within an ordered transaction. Properties typed Any receive whatever
             * Gson's object adapter builds from the raw JSON: a number arrives as a Double, so a
             * totalAmount of 12 reads back as 12.0, a string as String, an object as a map and an
             * array as a list, and callers must check the runtime type before casting. Keys typed
             * Int, such as balance, reject fractional values at parse time, while amount, being
             * Double, accepts them. As a data class, equality compares every field, the untyped
             * ones included.
             */
            data class OrderedSaleTransaction(
                @field:FieldKey("amount")
                val amount: Double? = null,
                @field:FieldKey("balance")
                val balance: Int? = null,
                @field:FieldKey("cDescription")
                val cDescription: String? = null,
                @field:FieldKey("cardContractId")
                val cardContractId: Int? = null,
                @field:FieldKey("cardType")
                val cardType: String? = null,
                @field:FieldKey("cardUID")
                val cardUID: String? = null,
                @field:FieldKey("clouserOperatorId")
                val clouserOperatorId: Int? = null,
                @field:FieldKey("companyId")
                val companyId: Int? = null,
                @field:FieldKey("contractClass")
                val contractClass: Any? = null,
                @field:FieldKey("contractClassDescription")
                val contractClassDescription: Any? = null,
                @field:FieldKey("contractFullDescription")
                val contractFullDescription: Any? = null,
                @field:FieldKey("contractId")
                val contractId: Int? = null,
                @field:FieldKey("contractNumber")
                val contractNumber: Int? = null,
                @field:FieldKey("contractSeries")
                val contractSeries: String? = null,
                @field:FieldKey("contractType")
                val contractType: Any? = null,
                @field:FieldKey("deviceDescription")
                val deviceDescription: Any? = null,
                @field:FieldKey("deviceIdentifier")
                val deviceIdentifier: String? = null,
                @field:FieldKey("deviceSeries")
                val deviceSeries: Int? = null,
                @field:FieldKey("deviceType")
                val deviceType: String? = null,
                @field:FieldKey("deviceTypeName")
                val deviceTypeName: String? = null,
                @field:FieldKey("emissionCount")
                val emissionCount: Int? = null,
                @field:FieldKey("epurseOperationId")
                val epurseOperationId: Int? = null,
                @field:FieldKey("errorCount")
                val errorCount: Any? = null,
                @field:FieldKey("isEpurse")
                val isEpurse: Boolean? = null,
                @field:FieldKey("line")
                val line: String? = null,
                @field:FieldKey("operationCounter")
                val operationCounter: Int? = null,
                @field:FieldKey("operatorDescription")
                val operatorDescription: Any? = null,
                @field:FieldKey("operatorId")
                val operatorId: Int? = null,
                @field:FieldKey("paymentType")
                val paymentType: String? = null,
                @field:FieldKey("paymentTypeDescription")
                val paymentTypeDescription: String? = null,
                @field:FieldKey("priceCode")
                val priceCode: String? = null,
                @field:FieldKey("priceCodeDescription")
                val priceCodeDescription: String? = null,
                @field:FieldKey("promoCounter")
                val promoCounter: Int? = null,
                @field:FieldKey("promoId")
                val promoId: Int? = null,
                @field:FieldKey("reason")
                val reason: String? = null,
                @field:FieldKey("reasonDescription")
                val reasonDescription: String? = null,
                @field:FieldKey("rides")
                val rides: Any? = null,
                @field:FieldKey("ridesLeft")
                val ridesLeft: Any? = null,
                @field:FieldKey("saleDate")
                val saleDate: String? = null,
                @field:FieldKey("saleReference")
                val saleReference: String? = null,
                @field:FieldKey("saleType")
                val saleType: String? = null,
                @field:FieldKey("saleTypeDescription")
                val saleTypeDescription: String? = null,
                @field:FieldKey("service1")
                val service1: Int? = null,
                @field:FieldKey("service2")
                val service2: Int? = null,
                @field:FieldKey("shiftId")
                val shiftId: Int? = null,
                @field:FieldKey("shiftStart")
                val shiftStart: String? = null,
                @field:FieldKey("tariffId")
                val tariffId: Int? = null,
                @field:FieldKey("tariffProfile")
                val tariffProfile: Any? = null,
                @field:FieldKey("totalAmount")
                val totalAmount: Any? = null,
                @field:FieldKey("transactionUniqueIdentifier")
                val transactionUniqueIdentifier: String? = null,
                @field:FieldKey("transportMeanCode")
                val transportMeanCode: String? = null,
                @field:FieldKey("validFrom")
                val validFrom: Any? = null,
                @field:FieldKey("validTo")
                val validTo: Any? = null,
            )
        }
    }
}
