/*
 * Models the JSON body of a settlement request for sale transactions as Kotlin data classes that
 * Gson maps field by field through the SerializedName annotation, imported here as FieldKey. The
 * outer class holds lists of AggregatedTransaction and SaleTransaction plus one
 * OperationResourceGID, and each SaleTransaction in turn nests attributes, articles, client and
 * contract objects, along with LobAttribute entries from the common package. There are no methods
 * or shared state. Data moves one way: a caller fills the properties, and Gson writes them under
 * the keys named in the annotations, so those strings, not the property names, fix the wire
 * format.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it and leaves null any property whose key is absent from the JSON. The generated equals
 * compares all eight properties, and the nested lists are compared element by element through
 * their own data-class equals. The transactionUniqueIdentifier here and the one in each
 * SaleTransaction are separate values, and nothing in this class copies one into the other.
 */
data class SettlementSaleTransBodyRequestV3(
    @FieldKey("aggregatedTransactions")
    var aggregatedTransactions: List<AggregatedTransaction>? = null,
    @FieldKey("amountInDay")
    var amountInDay: Int? = null,
    @FieldKey("merchantNumber")
    var merchantNumber: String? = null,
    @FieldKey("operationResourceGID")
    var operationResourceGID: OperationResourceGID? = null,
    @FieldKey("saleTransactions")
    var saleTransactions: List<SaleTransaction>? = null,
    @FieldKey("transStatus")
    var transStatus: String? = null,
    @FieldKey("transType")
    var transType: String? = null,
    @FieldKey("transactionUniqueIdentifier")
    var transactionUniqueIdentifier: String? = null
) {

    /**
     * A list of these serializes as an array of one-key objects, for example
     * [{"aggrMainTransId":5}], and a null id leaves that object empty when Gson runs at its
     * default settings.
     */
    data class AggregatedTransaction(
        @FieldKey("aggrMainTransId")
        var aggrMainTransId: Int? = null
    )

    /**
     * Holds two independent string ids; for example, operationSpoGid "A" with a null
     * prevOperationSpoGid writes {"operationSpoGid":"A"} under Gson defaults.
     */
    data class OperationResourceGID(
        @FieldKey("operationSpoGid")
        var operationSpoGid: String? = null,
        @FieldKey("prevOperationSpoGid")
        var prevOperationSpoGid: String? = null
    )

    /**
     * Every key matches its property name except executingTeam_Code, which is read into
     * executingTeamCode. Renaming a Kotlin property keeps the JSON unchanged as long as the
     * annotation stays, while editing an annotation string changes the key the server sees.
     * Numeric fields are Int, so JSON numbers outside the Int range cannot be held. Dates such as
     * saleDate, validFrom and validTo are plain strings with no format checked here.
     */
    data class SaleTransaction(
        @FieldKey("additionalAttributes")
        var additionalAttributes: List<AdditionalAttribute>? = null,
        @FieldKey("amount")
        var amount: Int? = null,
        @FieldKey("articles")
        var articles: List<Article>? = null,
        @FieldKey("balance")
        var balance: Int? = null,
        @FieldKey("cardContractId")
        var cardContractId: Int? = null,
        @FieldKey("clientIdForSale")
        var clientIdForSale: ClientIdForSale? = null,
        @FieldKey("clouserOperatorId")
        var clouserOperatorId: Int? = null,
        @FieldKey("companyId")
        var companyId: Int? = null,
        @FieldKey("contractCounter")
        var contractCounter: Int? = null,
        @FieldKey("contractForTransaction")
        var contractForTransaction: ContractForTransaction? = null,
        @FieldKey("contractSeries")
        var contractSeries: String? = null,
        @FieldKey("detailTransType")
        var detailTransType: String? = null,
        @FieldKey("deviceIdentifier")
        var deviceIdentifier: String? = null,
        @FieldKey("deviceSeries")
        var deviceSeries: String? = null,
        @FieldKey("deviceType")
        var deviceType: String? = null,
        @FieldKey("deviceTypeName")
        var deviceTypeName: String? = null,
        @FieldKey("emissionCount")
        var emissionCount: Int? = null,
        @FieldKey("epurseOperationId")
        var epurseOperationId: Int? = null,
        @FieldKey("errorCount")
        var errorCount: Int? = null,
        @FieldKey("executingTeam_Code")
        var executingTeamCode: Int? = null,
        @FieldKey("isEpurse")
        var isEpurse: Boolean? = null,
        @FieldKey("line")
        var line: String? = null,
        @FieldKey("lobAttributes")
        var lobAttributes: List<LobAttribute>? = null,
        @FieldKey("notes")
        var notes: String? = null,
        @FieldKey("operationCounter")
        var operationCounter: Int? = null,
        @FieldKey("operatorDescription")
        var operatorDescription: String? = null,
        @FieldKey("operatorId")
        var operatorId: Int? = null,
        @FieldKey("paymentType")
        var paymentType: String? = null,
        @FieldKey("priceCode")
        var priceCode: String? = null,
        @FieldKey("promoCounter")
        var promoCounter: Int? = null,
        @FieldKey("promoId")
        var promoId: Int? = null,
        @FieldKey("reason")
        var reason: String? = null,
        @FieldKey("rideCode")
        var rideCode: String? = null,
        @FieldKey("rideId")
        var rideId: Int? = null,
        @FieldKey("rides")
        var rides: Int? = null,
        @FieldKey("ridesLeft")
        var ridesLeft: Int? = null,
        @FieldKey("ridesOperationCounter")
        var ridesOperationCounter: Int? = null,
        @FieldKey("route")
        var route: Int? = null,
        @FieldKey("saleDate")
        var saleDate: String? = null,
        @FieldKey("saleReference")
        var saleReference: String? = null,
        @FieldKey("saleType")
        var saleType: String? = null,
        @FieldKey("service1")
        var service1: Int? = null,
        @FieldKey("service2")
        var service2: Int? = null,
        @FieldKey("shiftId")
        var shiftId: Int? = null,
        @FieldKey("shiftStart")
        var shiftStart: String? = null,
        @FieldKey("stopId")
        var stopId: Int? = null,
        @FieldKey("tariffAreaCode")
        var tariffAreaCode: String? = null,
        @FieldKey("tariffId")
        var tariffId: Int? = null,
        @FieldKey("tariffProfile")
        var tariffProfile: Int? = null,
        @FieldKey("transactionUniqueIdentifier")
        var transactionUniqueIdentifier: String? = null,
        @FieldKey("transportMeanCode")
        var transportMeanCode: String? = null,
        @FieldKey("undoCount")
        var undoCount: Int? = null,
        @FieldKey("userProfile")
        var userProfile: String? = null,
        @FieldKey("validFrom")
        var validFrom: String? = null,
        @FieldKey("validTo")
        var validTo: String? = null,
        @FieldKey("vehicleIdentifier")
        var vehicleIdentifier: String? = null
    )

    /**
     * Free code and value pair; the list keeps duplicates and order exactly as the caller adds
     * them.
     */
    data class AdditionalAttribute(
        @FieldKey("code")
        var code: String? = null,
        @FieldKey("value")
        var value: String? = null
    )

    /**
     * Nothing here checks that the salePrice values of the articles relate to the enclosing
     * SaleTransaction amount.
     */
    data class Article(
        @FieldKey("codedPGID")
        var codedPGID: String? = null,
        @FieldKey("pgid")
        var pgid: String? = null,
        @FieldKey("productDefinitionId")
        var productDefinitionId: Int? = null,
        @FieldKey("productDescription")
        var productDescription: String? = null,
        @FieldKey("salePrice")
        var salePrice: Int? = null
    )

    /**
     * Serialized under clientIdForSale; ClientIdForSale(cardNumber = "X") writes
     * {"cardNumber":"X"} when nulls are omitted.
     */
    data class ClientIdForSale(
        @FieldKey("cardNumber")
        var cardNumber: String? = null,
        @FieldKey("cardType")
        var cardType: String? = null,
        @FieldKey("clientAccountId")
        var clientAccountId: Int? = null,
        @FieldKey("clientIdId")
        var clientIdId: Int? = null,
        @FieldKey("clientIdIdentifier")
        var clientIdIdentifier: String? = null,
        @FieldKey("clientIdToken")
        var clientIdToken: String? = null,
        @FieldKey("clientIdType")
        var clientIdType: String? = null,
        @FieldKey("servicedClientId")
        var servicedClientId: Int? = null
    )

    /**
     * Unlike the other classes, its properties are val, so after construction they change only
     * through copy() or Gson's reflective field writes.
     */
    data class ContractForTransaction(
        @FieldKey("contractClass")
        val contractClass: String? = null,
        @FieldKey("contractFullDescription")
        val contractFullDescription: String? = null,
        @FieldKey("contractId")
        val contractId: Int? = null,
        @FieldKey("contractType")
        val contractType: String? = null,
        @FieldKey("saleItemId")
        val saleItemId: Int? = null,
        @FieldKey("saleProductDescr")
        val saleProductDescr: String? = null,
        @FieldKey("siCompanyId")
        val siCompanyId: Int? = null
    )
}
