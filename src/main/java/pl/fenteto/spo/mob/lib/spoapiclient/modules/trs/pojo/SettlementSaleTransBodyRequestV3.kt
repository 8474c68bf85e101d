package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute

/**
 * Request body where every field is nullable and defaults to null, so any subset can be built with
 * named arguments. Its equals and hashCode cover every property, nested lists included. Because
 * the fields are var, changing one after the object is stored as a map key or set member changes
 * its hash. The transactionUniqueIdentifier here is separate from the one in each SaleTransaction,
 * and nothing in this class keeps them equal.
 */
data class SettlementSaleTransBodyRequestV3(
    @SerializedName("aggregatedTransactions")
    var aggregatedTransactions: List<AggregatedTransaction>? = null,
    @SerializedName("amountInDay")
    var amountInDay: Int? = null,
    @SerializedName("merchantNumber")
    var merchantNumber: String? = null,
    @SerializedName("operationResourceGID")
    var operationResourceGID: OperationResourceGID? = null,
    @SerializedName("saleTransactions")
    var saleTransactions: List<SaleTransaction>? = null,
    @SerializedName("transStatus")
    var transStatus: String? = null,
    @SerializedName("transType")
    var transType: String? = null,
    @SerializedName("transactionUniqueIdentifier")
    var transactionUniqueIdentifier: String? = null
) {

    /**
     * An element with a null aggrMainTransId still counts as an entry in aggregatedTransactions.
     */
    data class AggregatedTransaction(
        @SerializedName("aggrMainTransId")
        var aggrMainTransId: Int? = null
    )

    /**
     * The two ids are independent strings, and nothing here checks that they differ or that the
     * previous one is set.
     */
    data class OperationResourceGID(
        @SerializedName("operationSpoGid")
        var operationSpoGid: String? = null,
        @SerializedName("prevOperationSpoGid")
        var prevOperationSpoGid: String? = null
    )

    data class SaleTransaction(
        @SerializedName("additionalAttributes")
        var additionalAttributes: List<AdditionalAttribute>? = null,
        @SerializedName("amount")
        var amount: Int? = null,
        @SerializedName("articles")
        var articles: List<Article>? = null,
        @SerializedName("balance")
        var balance: Int? = null,
        @SerializedName("cardContractId")
        var cardContractId: Int? = null,
        @SerializedName("clientIdForSale")
        var clientIdForSale: ClientIdForSale? = null,
        @SerializedName("clouserOperatorId")
        var clouserOperatorId: Int? = null,
        @SerializedName("companyId")
        var companyId: Int? = null,
        @SerializedName("contractCounter")
        var contractCounter: Int? = null,
        @SerializedName("contractForTransaction")
        var contractForTransaction: ContractForTransaction? = null,
        @SerializedName("contractSeries")
        var contractSeries: String? = null,
        @SerializedName("detailTransType")
        var detailTransType: String? = null,
        @SerializedName("deviceIdentifier")
        var deviceIdentifier: String? = null,
        @SerializedName("deviceSeries")
        var deviceSeries: String? = null,
        @SerializedName("deviceType")
        var deviceType: String? = null,
        @SerializedName("deviceTypeName")
        var deviceTypeName: String? = null,
        @SerializedName("emissionCount")
        var emissionCount: Int? = null,
        @SerializedName("epurseOperationId")
        var epurseOperationId: Int? = null,
        @SerializedName("errorCount")
        var errorCount: Int? = null,
        @SerializedName("executingTeam_Code")
        var executingTeamCode: Int? = null,
        @SerializedName("isEpurse")
        var isEpurse: Boolean? = null,
        @SerializedName("line")
        var line: String? = null,
        @SerializedName("lobAttributes")
        var lobAttributes: List<LobAttribute>? = null,
        @SerializedName("notes")
        var notes: String? = null,
        @SerializedName("operationCounter")
        var operationCounter: Int? = null,
        @SerializedName("operatorDescription")
        var operatorDescription: String? = null,
        @SerializedName("operatorId")
        var operatorId: Int? = null,
        @SerializedName("paymentType")
        var paymentType: String? = null,
        @SerializedName("priceCode")
        var priceCode: String? = null,
        @SerializedName("promoCounter")
        var promoCounter: Int? = null,
        @SerializedName("promoId")
        var promoId: Int? = null,
        @SerializedName("reason")
        var reason: String? = null,
        @SerializedName("rideCode")
        var rideCode: String? = null,
        @SerializedName("rideId")
        var rideId: Int? = null,
        @SerializedName("rides")
        var rides: Int? = null,
        @SerializedName("ridesLeft")
        var ridesLeft: Int? = null,
        @SerializedName("ridesOperationCounter")
        var ridesOperationCounter: Int? = null,
        @SerializedName("route")
        var route: Int? = null,
        @SerializedName("saleDate")
        var saleDate: String? = null,
        @SerializedName("saleReference")
        var saleReference: String? = null,
        @SerializedName("saleType")
        var saleType: String? = null,
        @SerializedName("service1")
        var service1: Int? = null,
        @SerializedName("service2")
        var service2: Int? = null,
        @SerializedName("shiftId")
        var shiftId: Int? = null,
        @SerializedName("shiftStart")
        var shiftStart: String? = null,
        @SerializedName("stopId")
        var stopId: Int? = null,
        @SerializedName("tariffAreaCode")
        var tariffAreaCode: String? = null,
        @SerializedName("tariffId")
        var tariffId: Int? = null,
        @SerializedName("tariffProfile")
        var tariffProfile: Int? = null,
        @SerializedName("transactionUniqueIdentifier")
        var transactionUniqueIdentifier: String? = null,
        @SerializedName("transportMeanCode")
        var transportMeanCode: String? = null,
        @SerializedName("undoCount")
        var undoCount: Int? = null,
        @SerializedName("userProfile")
        var userProfile: String? = null,
        @SerializedName("validFrom")
        var validFrom: String? = null,
        @SerializedName("validTo")
        var validTo: String? = null,
        @SerializedName("vehicleIdentifier")
        var vehicleIdentifier: String? = null
    )

    /**
     * A code and value pair with both parts optional. Repeated codes are not merged or rejected;
     * the list keeps them as given.
     */
    data class AdditionalAttribute(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("value")
        var value: String? = null
    )

    data class Article(
        @SerializedName("codedPGID")
        var codedPGID: String? = null,
        @SerializedName("pgid")
        var pgid: String? = null,
        @SerializedName("productDefinitionId")
        var productDefinitionId: Int? = null,
        @SerializedName("productDescription")
        var productDescription: String? = null,
        @SerializedName("salePrice")
        var salePrice: Int? = null
    )

    data class ClientIdForSale(
        @SerializedName("cardNumber")
        var cardNumber: String? = null,
        @SerializedName("cardType")
        var cardType: String? = null,
        @SerializedName("clientAccountId")
        var clientAccountId: Int? = null,
        @SerializedName("clientIdId")
        var clientIdId: Int? = null,
        @SerializedName("clientIdIdentifier")
        var clientIdIdentifier: String? = null,
        @SerializedName("clientIdToken")
        var clientIdToken: String? = null,
        @SerializedName("clientIdType")
        var clientIdType: String? = null,
        @SerializedName("servicedClientId")
        var servicedClientId: Int? = null
    )

    /**
     * Unlike the other nested classes, these fields are val, so a ContractForTransaction cannot
     * change after construction. Use copy(...) to derive an altered instance.
     */
    data class ContractForTransaction(
        @SerializedName("contractClass")
        val contractClass: String? = null,
        @SerializedName("contractFullDescription")
        val contractFullDescription: String? = null,
        @SerializedName("contractId")
        val contractId: Int? = null,
        @SerializedName("contractType")
        val contractType: String? = null,
        @SerializedName("saleItemId")
        val saleItemId: Int? = null,
        @SerializedName("saleProductDescr")
        val saleProductDescr: String? = null,
        @SerializedName("siCompanyId")
        val siCompanyId: Int? = null
    )
}
