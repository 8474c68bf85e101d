/*
 * A Gson-mapped request body for settling sale transactions. The outer object carries merchant,
 * type and status strings, an idempotence resource gid and two lists: aggregated transaction ids
 * and sale records. Each sale record in turn nests one DataFromSaleableContract plus lists of
 * LobAttribute and AdditionalAttributesItem. Callers fill the vars in any order, and Gson reads
 * the annotated backing fields by reflection to write or read the JSON. Because every constructor
 * parameter has a default, Kotlin also emits a no-argument constructor that Gson can call when
 * deserializing.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Every property is a nullable var that defaults to null, so a no-argument instance is valid and
 * fields can be filled in later. Code that reads any field, including the two lists, has to handle
 * null as well as an empty list. The SerializedName strings are separate from the property names.
 * "operationResourceGID" and the nested "executingTeam_Code" differ from their properties, so
 * renaming a property leaves its SerializedName string unchanged.
 */
data class SettlementSaleTransBodyRequest (

    @field:SerializedName("merchantNumber")
    var merchantNumber: String? = null,

    @field:SerializedName("aggregatedTransactions")
    var aggregatedTransactions: List<AggregatedTransactionsItem>? = null,

    @field:SerializedName("transType")
    var transType: String? = null,

    @field:SerializedName("operationResourceGID")
    var operationResourceGid: OperationResourceGid? = null,

    @field:SerializedName("transactionUniqueIdentifier")
    var transactionUniqueIdentifier: String? = null,

    @field:SerializedName("saleTransactions")
    var saleTransactions: List<SaleTransactionsItem>? = null,

    @field:SerializedName("transStatus")
    var transStatus: String? = null

)
{
    /**
     * One sale record inside saleTransactions. Most numbers are Int?, so a JSON value above
     * 2147483647 fails Gson parsing rather than wrapping. The exceptions are contractId, which is
     * Long? and takes values such as 3000000000, and amount, which is Double? and so holds binary
     * fractions, meaning 0.1 is not stored exactly. Its transactionUniqueIdentifier uses the same
     * JSON key as the outer one, but nothing in this code ties the two values together. Since the
     * class is a data class with var properties, changing a field after the item is placed in a
     * hash-based collection changes its hashCode.
     */
    data class SaleTransactionsItem (

        @field:SerializedName("reason")
        var reason: String? = null,

        @field:SerializedName("notes")
        var notes: String? = null,

        @field:SerializedName("contractType")
        var contractType: String? = null,

        @field:SerializedName("validFrom")
        var validFrom: String? = null,

        @field:SerializedName("transactionUniqueIdentifier")
        var transactionUniqueIdentifier: String? = null,

        @field:SerializedName("rideCode")
        var rideCode: String? = null,

        @field:SerializedName("tariffProfile")
        var tariffProfile: Int? = null,

        @field:SerializedName("transportMeanCode")
        var transportMeanCode: String? = null,

        @field:SerializedName("promoCounter")
        var promoCounter: Int? = null,

        @field:SerializedName("priceCode")
        var priceCode: String? = null,

        @field:SerializedName("balance")
        var balance: Int? = null,

        @field:SerializedName("promoId")
        var promoId: Int? = null,

        @field:SerializedName("shiftStart")
        var shiftStart: String? = null,

        @field:SerializedName("tariffId")
        var tariffId: Int? = null,

        @field:SerializedName("operatorId")
        var operatorId: Int? = null,

        @field:SerializedName("errorCount")
        var errorCount: Int? = null,

        @field:SerializedName("cardContractId")
        var cardContractId: Int? = null,

        @field:SerializedName("deviceType")
        var deviceType: String? = null,

        @field:SerializedName("cardUID")
        var cardUID: String? = null,

        @field:SerializedName("dataFromSaleableContract")
        var dataFromSaleableContract: DataFromSaleableContract? = null,

        @field:SerializedName("contractFullDescription")
        var contractFullDescription: String? = null,

        @field:SerializedName("clouserOperatorId")
        var clouserOperatorId: Int? = null,

        @field:SerializedName("service2")
        var service2: Int? = null,

        @field:SerializedName("deviceTypeName")
        var deviceTypeName: String? = null,

        @field:SerializedName("saleReference")
        var saleReference: String? = null,

        @field:SerializedName("service1")
        var service1: Int? = null,

        @field:SerializedName("lobAttributes")
        var lobAttributes: List<LobAttribute>? = null,

        @field:SerializedName("companyId")
        var companyId: Int? = null,

        @field:SerializedName("deviceSeries")
        var deviceSeries: Int? = null,

        @field:SerializedName("executingTeam_Code")
        var executingTeamCode: Int? = null,

        @field:SerializedName("cardNumber")
        var cardNumber: String? = null,

        @field:SerializedName("additionalAttributes")
        var additionalAttributes: List<AdditionalAttributesItem>? = null,

        @field:SerializedName("contractCounter")
        var contractCounter: Int? = null,

        @field:SerializedName("isEpurse")
        var isEpurse: Boolean? = null,

        @field:SerializedName("line")
        var line: String? = null,

        @field:SerializedName("saleType")
        var saleType: String? = null,

        @field:SerializedName("saleDate")
        var saleDate: String? = null,

        @field:SerializedName("rideId")
        var rideId: Int? = null,

        @field:SerializedName("undoCount")
        var undoCount: Int? = null,

        @field:SerializedName("userProfile")
        var userProfile: Int? = null,

        @field:SerializedName("paymentType")
        var paymentType: String? = null,

        @field:SerializedName("contractSeries")
        var contractSeries: String? = null,

        @field:SerializedName("deviceIdentifier")
        var deviceIdentifier: String? = null,

        @field:SerializedName("epurseOperationId")
        var epurseOperationId: Int? = null,

        @field:SerializedName("validTo")
        var validTo: String? = null,

        @field:SerializedName("contractClass")
        var contractClass: String? = null,

        @field:SerializedName("operatorDescription")
        var operatorDescription: String? = null,

        @field:SerializedName("shiftId")
        var shiftId: Int? = null,

        @field:SerializedName("amount")
        var amount: Double? = null,

        @field:SerializedName("detailTransType")
        var detailTransType: String? = null,

        @field:SerializedName("cardType")
        var cardType: String? = null,

        @field:SerializedName("stopId")
        var stopId: Int? = null,

        @field:SerializedName("emissionCount")
        var emissionCount: Int? = null,

        @field:SerializedName("operationCounter")
        var operationCounter: Int? = null,

        @field:SerializedName("servicedClientId")
        var servicedClientId: Int? = null,

        @field:SerializedName("contractId")
        var contractId: Long? = null
    )

    /**
     * Five Int? counters reached only through SaleTransactionsItem.dataFromSaleableContract. When
     * the JSON lacks that object, the property stays null rather than holding an instance with
     * null counters. Nothing here checks how ridesLeft relates to rides, so a value such as rides
     * = 10, ridesLeft = 12 is accepted as is.
     */
    data class DataFromSaleableContract (

        @field:SerializedName("ridesOperationCounter")
        var ridesOperationCounter: Int? = null,

        @field:SerializedName("route")
        var route: Int? = null,

        @field:SerializedName("ridesLeft")
        var ridesLeft: Int? = null,

        @field:SerializedName("searchCode")
        var searchCode: Int? = null,

        @field:SerializedName("rides")
        var rides: Int? = null
    )

    /**
     * Wraps a single id in an object, so aggregatedTransactions serializes as an array of objects,
     * for example [{"aggrMainTransId":5}], not as a bare array of numbers. A null id inside an
     * item is still a list entry and counts toward the list size.
     */
    data class AggregatedTransactionsItem (

        @field:SerializedName("aggrMainTransId")
        var aggrMainTransId: Int? = null
    )

    /**
     * A code and value string pair. Keeping these in a list rather than a map preserves their
     * order and allows the same code to appear twice, for example
     * [{"code":"A","value":"1"},{"code":"A","value":"2"}]. Either half can be null independently
     * of the other.
     */
    data class AdditionalAttributesItem (

        @field:SerializedName("code")
        var code: String? = null,

        @field:SerializedName("value")
        var value: String? = null
    )
}
