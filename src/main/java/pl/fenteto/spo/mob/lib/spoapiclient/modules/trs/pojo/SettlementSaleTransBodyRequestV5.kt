/*
 * Models the JSON body of a settlement sale request as a tree of Kotlin data classes that Gson
 * maps by the names in FieldKey, which is an import alias for Gson's SerializedName. The top level
 * carries request-wide values, one OperationResourceGID and three lists: AggregatedTransaction,
 * TapsData and SaleTransaction entries. Each SaleTransaction in turn nests AdditionalAttribute,
 * LobAttribute and Article lists plus one ContractForTransaction and one ClientIdForSale. No class
 * here has logic or shared state, so callers build the tree in any order and hand it to whatever
 * serializes it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor and
 * callers can set only the keys they need by name, for example
 * SettlementSaleTransBodyRequestV5(merchantNumber = m, saleTransactions = listOf(s)). Being a data
 * class, equals, hashCode and copy cover all nine properties, and copy is the way to change one
 * value because every property is a val. A null list and an empty list are different values:
 * equals treats them as unequal, and Gson writes the empty one as [].
 */
data class SettlementSaleTransBodyRequestV5(
    @FieldKey("merchantNumber")
    val merchantNumber: String? = null,
    @FieldKey("transactionUniqueIdentifier")
    val transactionUniqueIdentifier: String? = null,
    @FieldKey("transStatus")
    val transStatus: String? = null,
    @FieldKey("transType")
    val transType: String? = null,
    @FieldKey("amountInDay")
    val amountInDay: Int? = null,
    @FieldKey("aggregatedTransactions")
    val aggregatedTransactions: List<AggregatedTransaction>? = null,
    @FieldKey("operationResourceGID")
    val operationResourceGID: OperationResourceGID? = null,
    @FieldKey("tapsData")
    val tapsData: List<TapsData>? = null,
    @FieldKey("saleTransactions")
    val saleTransactions: List<SaleTransaction>? = null
) {
    /**
     * Nested rather than inner, so it is built without an outer instance as
     * SettlementSaleTransBodyRequestV5.TapsData. Its numeric keys are Int, so when Gson reads this
     * class a JSON number with a fraction or outside the Int range makes the read fail rather than
     * being rounded.
     */
    data class TapsData(
        @FieldKey("innerTapSourceSysId")
        val innerTapSourceSysId: String? = null,
        @FieldKey("responseCode")
        val responseCode: Int? = null,
        @FieldKey("stopListVersion")
        val stopListVersion: String? = null,
        @FieldKey("terminalDTM")
        val terminalDTM: String? = null,
        @FieldKey("terminalId")
        val terminalId: String? = null,
        @FieldKey("txCounter")
        val txCounter: Int? = null,
        @FieldKey("txStatus")
        val txStatus: Int? = null
    )

    /**
     * Wraps a single Int, so each element of aggregatedTransactions serializes as an object with
     * one key, not as a bare number in the array.
     */
    data class AggregatedTransaction(
        @FieldKey("aggrMainTransId")
        val aggrMainTransId: Int? = null
    )

    /**
     * Holds two strings that are written side by side under the one operationResourceGID object.
     * Nothing here checks or links their values.
     */
    data class OperationResourceGID(
        @FieldKey("operationSpoGid")
        val operationSpoGid: String? = null,
        @FieldKey("prevOperationSpoGid")
        val prevOperationSpoGid: String? = null
    )

    /**
     * The largest node of the tree, and the only one that nests further classes: lists of
     * AdditionalAttribute, LobAttribute and Article, plus one ContractForTransaction and one
     * ClientIdForSale. Each Kotlin name matches its JSON key except executingTeamCode, whose key
     * keeps the underscore in executingTeam_Code, so renaming a property is safe only while its
     * FieldKey stays the same. Its transactionUniqueIdentifier is a separate key from the
     * top-level one of the same name, and nothing here keeps the two in step.
     */
    data class SaleTransaction(
        @FieldKey("balance")
        val balance: Int? = null,
        @FieldKey("cardContractId")
        val cardContractId: Int? = null,
        @FieldKey("clouserOperatorId")
        val clouserOperatorId: Int? = null,
        @FieldKey("companyId")
        val companyId: Int? = null,
        @FieldKey("emissionCount")
        val emissionCount: Int? = null,
        @FieldKey("epurseOperationId")
        val epurseOperationId: Int? = null,
        @FieldKey("errorCount")
        val errorCount: Int? = null,
        @FieldKey("isEpurse")
        val isEpurse: Boolean? = null,
        @FieldKey("line")
        val line: String? = null,
        @FieldKey("notes")
        val notes: String? = null,
        @FieldKey("operatorDescription")
        val operatorDescription: String? = null,
        @FieldKey("operatorId")
        val operatorId: Int? = null,
        @FieldKey("paymentType")
        val paymentType: String? = null,
        @FieldKey("promoCounter")
        val promoCounter: Int? = null,
        @FieldKey("promoId")
        val promoId: Int? = null,
        @FieldKey("reason")
        val reason: String? = null,
        @FieldKey("rideCode")
        val rideCode: String? = null,
        @FieldKey("rideId")
        val rideId: Int? = null,
        @FieldKey("saleDate")
        val saleDate: String? = null,
        @FieldKey("saleReference")
        val saleReference: String? = null,
        @FieldKey("saleType")
        val saleType: String? = null,
        @FieldKey("service1")
        val service1: Int? = null,
        @FieldKey("service2")
        val service2: Int? = null,
        @FieldKey("shiftId")
        val shiftId: Int? = null,
        @FieldKey("shiftStart")
        val shiftStart: String? = null,
        @FieldKey("stopId")
        val stopId: Int? = null,
        @FieldKey("transactionUniqueIdentifier")
        val transactionUniqueIdentifier: String? = null,
        @FieldKey("transportMeanCode")
        val transportMeanCode: String? = null,
        @FieldKey("undoCount")
        val undoCount: Int? = null,
        @FieldKey("validFrom")
        val validFrom: String? = null,
        @FieldKey("validTo")
        val validTo: String? = null,
        @FieldKey("additionalAttributes")
        val additionalAttributes: List<AdditionalAttribute>? = null,
        @FieldKey("lobAttributes")
        val lobAttributes: List<LobAttribute>? = null,
        @FieldKey("userProfile")
        val userProfile: String? = null,
        @FieldKey("amount")
        val amount: Int? = null,
        @FieldKey("tariffId")
        val tariffId: Int? = null,
        @FieldKey("priceCode")
        val priceCode: String? = null,
        @FieldKey("rides")
        val rides: Int? = null,
        @FieldKey("ridesLeft")
        val ridesLeft: Int? = null,
        @FieldKey("ridesOperationCounter")
        val ridesOperationCounter: Int? = null,
        @FieldKey("route")
        val route: Int? = null,
        @FieldKey("tariffProfile")
        val tariffProfile: Int? = null,
        @FieldKey("executingTeam_Code")
        val executingTeamCode: Int? = null,
        @FieldKey("operationCounter")
        val operationCounter: Int? = null,
        @FieldKey("control")
        val control: String? = null,
        @FieldKey("contractCounter")
        val contractCounter: Int? = null,
        @FieldKey("detailTransType")
        val detailTransType: String? = null,
        @FieldKey("tariffAreaCode")
        val tariffAreaCode: String? = null,
        @FieldKey("vehicleIdentifier")
        val vehicleIdentifier: String? = null,
        @FieldKey("deviceIdentifier")
        val deviceIdentifier: String? = null,
        @FieldKey("deviceSeries")
        val deviceSeries: String? = null,
        @FieldKey("deviceTypeName")
        val deviceTypeName: String? = null,
        @FieldKey("deviceType")
        val deviceType: String? = null,
        @FieldKey("articles")
        val articles: List<Article>? = null,
        @FieldKey("contractForTransaction")
        val contractForTransaction: ContractForTransaction? = null,
        @FieldKey("clientIdForSale")
        val clientIdForSale: ClientIdForSale? = null,
        @FieldKey("contractSeries")
        val contractSeries: String? = null,
        @FieldKey("pClientAccountId")
        val pClientAccountId: Int? = null
    )

    /**
     * A free-form code and value pair. Duplicate codes in the list are kept as they are, because
     * the list is not a map.
     */
    data class AdditionalAttribute(
        @FieldKey("code")
        val code: String? = null,
        @FieldKey("value")
        val value: String? = null
    )

    /**
     * One element of the articles list. salePrice is an Int like the other numeric keys, so the
     * range limit on Int applies here too.
     */
    data class Article(
        @FieldKey("productDefinitionId")
        val productDefinitionId: Int? = null,
        @FieldKey("productDescription")
        val productDescription: String? = null,
        @FieldKey("salePrice")
        val salePrice: Int? = null,
        @FieldKey("transUniqueIdForRefund")
        val transUniqueIdForRefund: String? = null,
        @FieldKey("codedPGID")
        val codedPGID: String? = null,
        @FieldKey("pgid")
        val pgid: String? = null
    )

    /**
     * Sent as one nested object under clientIdForSale. Every key is optional, so an instance with
     * no values set is still written as an object.
     */
    data class ClientIdForSale(
        @FieldKey("cardNumber")
        val cardNumber: String? = null,
        @FieldKey("cardType")
        val cardType: String? = null,
        @FieldKey("clientAccountId")
        val clientAccountId: Int? = null,
        @FieldKey("clientIdId")
        val clientIdId: Int? = null,
        @FieldKey("clientIdIdentifier")
        val clientIdIdentifier: String? = null,
        @FieldKey("clientIdToken")
        val clientIdToken: String? = null,
        @FieldKey("clientIdType")
        val clientIdType: String? = null,
        @FieldKey("servicedClientId")
        val servicedClientId: Int? = null
    )

    /**
     * Grouped under contractForTransaction, and each key defaults to null like every other field
     * in the tree.
     */
    data class ContractForTransaction(
        @FieldKey("contractClass")
        val contractClass: String? = null,
        @FieldKey("contractFullDescription")
        val contractFullDescription: String? = null,
        @FieldKey("contractType")
        val contractType: String? = null,
        @FieldKey("contractId")
        val contractId: Int? = null,
        @FieldKey("saleItemId")
        val saleItemId: Int? = null, //nullable
        @FieldKey("siCompanyId")
        val siCompanyId: Int? = null,
        @FieldKey("saleProductDescr")
        val saleProductDescr: String? = null
    )
}
