package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as b_2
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

    @field:b_2("merchantNumber")
    var merchantNumber: String? = null,

    @field:b_2("aggregatedTransactions")
    var aggregatedTransactions: List<AggregatedTransactionsItem>? = null,

    @field:b_2("transType")
    var transType: String? = null,

    @field:b_2("operationResourceGID")
    var operationResourceGid: OperationResourceGid? = null,

    @field:b_2("transactionUniqueIdentifier")
    var transactionUniqueIdentifier: String? = null,

    @field:b_2("saleTransactions")
    var saleTransactions: List<SaleTransactionsItem>? = null,

    @field:b_2("transStatus")
    var transStatus: String? = null

)
{
    /**
     * Like the outer class, each field may be null. contractId is the only Long here, and every
     * other id or counter is an Int. A value above 2147483647 therefore fits only contractId.
     * amount is a Double, so a value such as 0.1 is held as the nearest binary fraction, not
     * exactly.
     */
    data class SaleTransactionsItem (

        @field:b_2("reason")
        var reason: String? = null,

        @field:b_2("notes")
        var notes: String? = null,

        @field:b_2("contractType")
        var contractType: String? = null,

        @field:b_2("validFrom")
        var validFrom: String? = null,

        @field:b_2("transactionUniqueIdentifier")
        var transactionUniqueIdentifier: String? = null,

        @field:b_2("rideCode")
        var rideCode: String? = null,

        @field:b_2("tariffProfile")
        var tariffProfile: Int? = null,

        @field:b_2("transportMeanCode")
        var transportMeanCode: String? = null,

        @field:b_2("promoCounter")
        var promoCounter: Int? = null,

        @field:b_2("priceCode")
        var priceCode: String? = null,

        @field:b_2("balance")
        var balance: Int? = null,

        @field:b_2("promoId")
        var promoId: Int? = null,

        @field:b_2("shiftStart")
        var shiftStart: String? = null,

        @field:b_2("tariffId")
        var tariffId: Int? = null,

        @field:b_2("operatorId")
        var operatorId: Int? = null,

        @field:b_2("errorCount")
        var errorCount: Int? = null,

        @field:b_2("cardContractId")
        var cardContractId: Int? = null,

        @field:b_2("deviceType")
        var deviceType: String? = null,

        @field:b_2("cardUID")
        var cardUID: String? = null,

        @field:b_2("dataFromSaleableContract")
        var dataFromSaleableContract: DataFromSaleableContract? = null,

        @field:b_2("contractFullDescription")
        var contractFullDescription: String? = null,

        @field:b_2("clouserOperatorId")
        var clouserOperatorId: Int? = null,

        @field:b_2("service2")
        var service2: Int? = null,

        @field:b_2("deviceTypeName")
        var deviceTypeName: String? = null,

        @field:b_2("saleReference")
        var saleReference: String? = null,

        @field:b_2("service1")
        var service1: Int? = null,

        @field:b_2("lobAttributes")
        var lobAttributes: List<LobAttribute>? = null,

        @field:b_2("companyId")
        var companyId: Int? = null,

        @field:b_2("deviceSeries")
        var deviceSeries: Int? = null,

        @field:b_2("executingTeam_Code")
        var executingTeamCode: Int? = null,

        @field:b_2("cardNumber")
        var cardNumber: String? = null,

        @field:b_2("additionalAttributes")
        var additionalAttributes: List<AdditionalAttributesItem>? = null,

        @field:b_2("contractCounter")
        var contractCounter: Int? = null,

        @field:b_2("isEpurse")
        var isEpurse: Boolean? = null,

        @field:b_2("line")
        var line: String? = null,

        @field:b_2("saleType")
        var saleType: String? = null,

        @field:b_2("saleDate")
        var saleDate: String? = null,

        @field:b_2("rideId")
        var rideId: Int? = null,

        @field:b_2("undoCount")
        var undoCount: Int? = null,

        @field:b_2("userProfile")
        var userProfile: Int? = null,

        @field:b_2("paymentType")
        var paymentType: String? = null,

        @field:b_2("contractSeries")
        var contractSeries: String? = null,

        @field:b_2("deviceIdentifier")
        var deviceIdentifier: String? = null,

        @field:b_2("epurseOperationId")
        var epurseOperationId: Int? = null,

        @field:b_2("validTo")
        var validTo: String? = null,

        @field:b_2("contractClass")
        var contractClass: String? = null,

        @field:b_2("operatorDescription")
        var operatorDescription: String? = null,

        @field:b_2("shiftId")
        var shiftId: Int? = null,

        @field:b_2("amount")
        var amount: Double? = null,

        @field:b_2("detailTransType")
        var detailTransType: String? = null,

        @field:b_2("cardType")
        var cardType: String? = null,

        @field:b_2("stopId")
        var stopId: Int? = null,

        @field:b_2("emissionCount")
        var emissionCount: Int? = null,

        @field:b_2("operationCounter")
        var operationCounter: Int? = null,

        @field:b_2("servicedClientId")
        var servicedClientId: Int? = null,

        @field:b_2("contractId")
        var contractId: Long? = null
    )

    /**
     * Nested under dataFromSaleableContract of a sale item. All five counters are nullable Ints
     * with no range check in this class.
     */
    data class DataFromSaleableContract (

        @field:b_2("ridesOperationCounter")
        var ridesOperationCounter: Int? = null,

        @field:b_2("route")
        var route: Int? = null,

        @field:b_2("ridesLeft")
        var ridesLeft: Int? = null,

        @field:b_2("searchCode")
        var searchCode: Int? = null,

        @field:b_2("rides")
        var rides: Int? = null
    )

    /**
     * Holds only aggrMainTransId, which may be null.
     */
    data class AggregatedTransactionsItem (

        @field:b_2("aggrMainTransId")
        var aggrMainTransId: Int? = null
    )

    /**
     * A code/value pair of strings, either of which may be null. Nothing here stops duplicate
     * codes within one list.
     */
    data class AdditionalAttributesItem (

        @field:b_2("code")
        var code: String? = null,

        @field:b_2("value")
        var value: String? = null
    )
}
