package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and carries only the fields the caller sets. The annotations use the field: target, so they sit
 * on the backing fields rather than on constructor parameters or getters. aggregatedTransactions
 * and saleTransactions accept null entries as well as being null themselves. As a data class, two
 * requests with equal field values are equal, and copy() can change single fields.
 */
data class SettlementSaleTransBodyRequestV4(
    @field:b_2("merchantNumber")
    val merchantNumber: String? = null,
    @field:b_2("transactionUniqueIdentifier")
    val transactionUniqueIdentifier: String? = null,
    @field:b_2("transStatus")
    val transStatus: String? = null,
    @field:b_2("transType")
    val transType: String? = null,
    @field:b_2("amountInDay")
    val amountInDay: Int? = null,
    @field:b_2("aggregatedTransactions")
    val aggregatedTransactions: List<AggregatedTransaction?>? = null,
    @field:b_2("operationResourceGID")
    val operationResourceGID: OperationResourceGID? = null,
    @field:b_2("tapsData")
    val tapsData:List<TapsData>? = null,
    @field:b_2("saleTransactions")
    val saleTransactions: List<SaleTransaction?>? = null
) {
    /**
     * Holds one nullable aggrMainTransId. An entry of this type inside aggregatedTransactions may
     * itself be null.
     */
    data class AggregatedTransaction(
        @field:b_2("aggrMainTransId")
        val aggrMainTransId: Int? = null
    )

    /**
     * Both identifiers are optional and independent. Nothing here requires prevOperationSpoGid to
     * be set when operationSpoGid is.
     */
    data class OperationResourceGID(
        @field:b_2("operationSpoGid")
        val operationSpoGid: String? = null,
        @field:b_2("prevOperationSpoGid")
        val prevOperationSpoGid: String? = null
    )

    /**
     * The annotation key for executingTeamCode is "executingTeam_Code", not the property name.
     * Renaming the property leaves that key as it is. Every other key in this class matches its
     * property name. Both list properties, and their entries, may be null. Counters and
     * identifiers are Int, so nothing above 2,147,483,647 fits.
     */
    data class SaleTransaction(
        @field:b_2("balance")
        val balance: Int? = null,
        @field:b_2("cardContractId")
        val cardContractId: Int? = null,
        @field:b_2("clouserOperatorId")
        val clouserOperatorId: Int? = null,
        @field:b_2("companyId")
        val companyId: Int? = null,
        @field:b_2("emissionCount")
        val emissionCount: Int? = null,
        @field:b_2("epurseOperationId")
        val epurseOperationId: Int? = null,
        @field:b_2("errorCount")
        val errorCount: Int? = null,
        @field:b_2("isEpurse")
        val isEpurse: Boolean? = null,
        @field:b_2("line")
        val line: String? = null,
        @field:b_2("notes")
        val notes: String? = null,
        @field:b_2("operatorDescription")
        val operatorDescription: String? = null,
        @field:b_2("operatorId")
        val operatorId: Int? = null,
        @field:b_2("paymentType")
        val paymentType: String? = null,
        @field:b_2("promoCounter")
        val promoCounter: Int? = null,
        @field:b_2("promoId")
        val promoId: Int? = null,
        @field:b_2("reason")
        val reason: String? = null,
        @field:b_2("rideCode")
        val rideCode: String? = null,
        @field:b_2("rideId")
        val rideId: Int? = null,
        @field:b_2("saleDate")
        val saleDate: String? = null,
        @field:b_2("saleReference")
        val saleReference: String? = null,
        @field:b_2("saleType")
        val saleType: String? = null,
        @field:b_2("service1")
        val service1: Int? = null,
        @field:b_2("service2")
        val service2: Int? = null,
        @field:b_2("shiftId")
        val shiftId: Int? = null,
        @field:b_2("shiftStart")
        val shiftStart: String? = null,
        @field:b_2("stopId")
        val stopId: Int? = null,
        @field:b_2("transactionUniqueIdentifier")
        val transactionUniqueIdentifier: String? = null,
        @field:b_2("transportMeanCode")
        val transportMeanCode: String? = null,
        @field:b_2("undoCount")
        val undoCount: Int? = null,
        @field:b_2("validFrom")
        val validFrom: String? = null,
        @field:b_2("validTo")
        val validTo: String? = null,
        @field:b_2("additionalAttributes")
        val additionalAttributes: List<AdditionalAttribute?>? = null,
        @field:b_2("lobAttributes")
        val lobAttributes: List<LobAttribute?>? = null,
        @field:b_2("userProfile")
        val userProfile: String? = null,
        @field:b_2("amount")
        val amount: Int? = null,
        @field:b_2("tariffId")
        val tariffId: Int? = null,
        @field:b_2("priceCode")
        val priceCode: String? = null,
        @field:b_2("rides")
        val rides: Int? = null,
        @field:b_2("ridesLeft")
        val ridesLeft: Int? = null,
        @field:b_2("ridesOperationCounter")
        val ridesOperationCounter: Int? = null,
        @field:b_2("route")
        val route: Int? = null,
        @field:b_2("tariffProfile")
        val tariffProfile: Int? = null,
        @field:b_2("executingTeam_Code")
        val executingTeamCode: Int? = null,
        @field:b_2("operationCounter")
        val operationCounter: Int? = null,
        @field:b_2("control")
        val control: String? = null,
        @field:b_2("contractCounter")
        val contractCounter: Int? = null,
        @field:b_2("detailTransType")
        val detailTransType: String? = null,
        @field:b_2("tariffAreaCode")
        val tariffAreaCode: String? = null,
        @field:b_2("vehicleIdentifier")
        val vehicleIdentifier: String? = null,
        @field:b_2("deviceIdentifier")
        val deviceIdentifier: String? = null,
        @field:b_2("deviceSeries")
        val deviceSeries: String? = null,
        @field:b_2("deviceTypeName")
        val deviceTypeName: String? = null,
        @field:b_2("deviceType")
        val deviceType: String? = null,
        @field:b_2("articles")
        val articles: List<Article?>? = null,
        @field:b_2("contractForTransaction")
        val contractForTransaction: ContractForTransaction? = null,
        @field:b_2("clientIdForSale")
        val clientIdForSale: ClientIdForSale? = null,
        @field:b_2("contractSeries")
        val contractSeries: String? = null,
        @field:b_2("pClientAccountId")
        val pClientAccountId: Int? = null
    )

    /**
     * A code and value pair in which either side may be null. Nothing here prevents duplicate
     * codes within one list.
     */
    data class AdditionalAttribute(
        @field:b_2("code")
        val code: String? = null,
        @field:b_2("value")
        val value: String? = null
    )

    /**
     * Used by SaleTransaction.articles, where both the list and its entries may be null. salePrice
     * is an Int, so it holds no fractional part.
     */
    data class Article(
        @field:b_2("productDefinitionId")
        val productDefinitionId: Int? = null,
        @field:b_2("productDescription")
        val productDescription: String? = null,
        @field:b_2("salePrice")
        val salePrice: Int? = null,
        @field:b_2("transUniqueIdForRefund")
        val transUniqueIdForRefund: String? = null,
        @field:b_2("codedPGID")
        val codedPGID: String? = null,
        @field:b_2("pgid")
        val pgid: String? = null
    )

    /**
     * Used by SaleTransaction.clientIdForSale. Every field may be null, so no identifier here is
     * guaranteed to be present.
     */
    data class ClientIdForSale(
        @field:b_2("cardNumber")
        val cardNumber: String? = null,
        @field:b_2("cardType")
        val cardType: String? = null,
        @field:b_2("clientAccountId")
        val clientAccountId: Int? = null,
        @field:b_2("clientIdId")
        val clientIdId: Int? = null,
        @field:b_2("clientIdIdentifier")
        val clientIdIdentifier: String? = null,
        @field:b_2("clientIdToken")
        val clientIdToken: String? = null,
        @field:b_2("clientIdType")
        val clientIdType: String? = null,
        @field:b_2("servicedClientId")
        val servicedClientId: Int? = null
    )

    /**
     * Used by SaleTransaction.contractForTransaction. The numeric ids are Int and the descriptive
     * fields are free strings, all optional.
     */
    data class ContractForTransaction(
        @field:b_2("contractClass")
        val contractClass: String? = null,
        @field:b_2("contractFullDescription")
        val contractFullDescription: String? = null,
        @field:b_2("contractType")
        val contractType: String? = null,
        @field:b_2("contractId")
        val contractId: Int? = null,
        @field:b_2("saleItemId")
        val saleItemId: Int? = null,
        @field:b_2("siCompanyId")
        val siCompanyId: Int? = null,
        @field:b_2("saleProductDescr")
        val saleProductDescr: String? = null
    )

    /**
     * Unlike the other nested lists, tapsData is declared with non-null elements, so a list
     * containing null cannot be assigned to it.
     */
    data class TapsData(
        @field:b_2("innerTapSourceSysId")
        val innerTapSourceSysId: String? = null,
        @field:b_2("responseCode")
        val responseCode: Int? = null,
        @field:b_2("stopListVersion")
        val stopListVersion: String? = null,
        @field:b_2("terminalDTM")
        val terminalDTM: String? = null,
        @field:b_2("terminalId")
        val terminalId: String? = null,
        @field:b_2("txCounter")
        val txCounter: Int? = null,
        @field:b_2("txStatus")
        val txStatus: Int? = null
    )
}
