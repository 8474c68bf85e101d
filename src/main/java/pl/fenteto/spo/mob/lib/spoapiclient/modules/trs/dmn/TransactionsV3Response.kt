package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn

import com.google.gson.annotations.SerializedName as b_2

import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalAttri
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalLinks
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * One page of sale transactions. embedded, _links and page are declared non-null, so code reading
 * them needs no null checks, unlike the per-transaction fields below.
 */
data class TransactionsV3Response(
        @b_2(value = "_embedded") val embedded: SaleTransactionResourceV3List,
        @b_2(value = "_links") val _links: AdditionalLinks,
        @b_2(value = "page") val page: Page) {

    /**
     * Holds the transaction list one level below the top-level response. The list itself is
     * non-null, and an empty list means the page carries no transactions.
     */
    data class SaleTransactionResourceV3List(
            @b_2(value = "saleTransactionResourceV3List") val saleTransactionResourceV3List: List<SaleTransactionResourceV3>
    )

    /**
     * Every field here is nullable, so callers must handle a missing value for each one. That
     * includes the nested objects and the articles, additionalAttributes and lobAttributes lists.
     * Because this is a data class, equality, hashCode and copy span all of these properties, so
     * two records are equal only when every field matches.
     */
    data class SaleTransactionResourceV3(
            @b_2(value = "contractSeries") val contractSeries: String?,
            @b_2(value = "companyId") val companyId: Int?,
            @b_2(value = "emissionCount") val emissionCount: Int?,
            @b_2(value = "errorCount") val errorCount: Int?,
            @b_2(value = "operationCounter") val operationCounter: Int?,
            @b_2(value = "operatorDescription") val operatorDescription: String?,
            @b_2(value = "operatorId") val operatorId: Int?,
            @b_2(value = "paymentType") val paymentType: String?,
            @b_2(value = "priceCode") val priceCode: String?,
            @b_2(value = "promoId") val promoId: Int?,
            @b_2(value = "reason") val reason: String?,
            @b_2(value = "cardContractId") val cardContractId: Int?,
            @b_2(value = "contractCounter") val contractCounter: Int?,
            @b_2(value = "contractClassDescription") val contractClassDescription: String?,
            @b_2(value = "detailTransType") val detailTransType: String?,
            @b_2(value = "amount") val amount: Int?,
            @b_2(value = "balance") val balance: Int?,
            @b_2(value = "rideCode") val rideCode: String?,
            @b_2(value = "rideId") val rideId: Int?,
            @b_2(value = "rides") val rides: Int?,
            @b_2(value = "ridesLeft") val ridesLeft: Int?,
            @b_2(value = "ridesOperationCounter") val ridesOperationCounter: Int?,
            @b_2(value = "line") val line: String?,
            @b_2(value = "route") val route: Int?,
            @b_2(value = "transportMeanCode") val transportMeanCode: String?,
            @b_2(value = "saleDate") val saleDate: String?,
            @b_2(value = "saleReference") val saleReference: String?,
            @b_2(value = "saleTransactionId") val saleTransactionId: Int?,
            @b_2(value = "saleType") val saleType: String?,
            @b_2(value = "shiftId") val shiftId: Int?,
            @b_2(value = "stopId") val stopId: Int?,
            @b_2(value = "service1") val service1: Int?,
            @b_2(value = "service2") val service2: Int?,
            @b_2(value = "transactionUniqueIdentifier") val transactionUniqueIdentifier: String?,
            @b_2(value = "undoCount") val undoCount: Int?,
            @b_2(value = "userProfile") val userProfile: String?,
            @b_2(value = "validFrom") val validFrom: String?,
            @b_2(value = "validTo") val validTo: String?,
            @b_2(value = "shiftStart") val shiftStart: String?,
            @b_2(value = "clouserOperatorId") val clouserOperatorId: Int?,
            @b_2(value = "promoCounter") val promoCounter: Int?,
            @b_2(value = "notes") val notes: String?,
            @b_2(value = "isEpurse") val isEpurse: Boolean?,
            @b_2(value = "executingTeam_Code") val executingTeam_Code: Int?,
            @b_2(value = "tariffProfile") val tariffProfile: Int?,
            @b_2(value = "tariffId") val tariffId: Int?,
            @b_2(value = "tariffAreaCode") val tariffAreaCode: String?,
            @b_2(value = "vehicleIdentifier") val vehicleIdentifier: String?,
            @b_2(value = "clientIdForTransaction") val clientIdForTransaction: ClientIdForTransaction?,
            @b_2(value = "deviceForTransaction") val deviceForTransaction: DeviceForTransaction?,
            @b_2(value = "contractForTransaction") val contractForTransaction: ContractForTransaction?,
            @b_2(value = "articles") val articles: List<ArticleForSaleTransactionV3>?,
            @b_2(value = "additionalAttributes") val additionalAttributes: List<AdditionalAttri>?,
            @b_2(value = "lobAttributes") val lobAttributes: List<LobAttribute>?,
            @b_2(value = "financeSaleTransData") val financeSaleTransData: FinanceSaleTransData?,
            @b_2(value = "epurseOperationId") val epurseOperationId: Int?,
            @b_2(value = "_links") val _links: Links?

    )

    /**
     * All payment fields are nullable. payTransId is an Int, whereas transSourceId is a String, so
     * the two ids are not interchangeable.
     */
    data class FinanceSaleTransData(
        @b_2(value = "aggrProcessType") val aggrProcessType: String?,
        @b_2(value = "paymentLink") val paymentLink: String?,
        @b_2(value = "paymentNumber") val paymentNumber: String?,
        @b_2(value = "payTransId") val payTransId: Int?,
        @b_2(value = "payTranStatus") val payTranStatus: String?,
        @b_2(value = "payTransType") val payTransType: String?,
        @b_2(value = "transSourceCode") val transSourceCode: String?,
        @b_2(value = "transSourceId") val transSourceId: String?,
        @b_2(value = "transStatus") val transStatus: String?,
    )

    /**
     * Every field of an article may be null, salePrice included, so any sum over articles has to
     * skip or default missing prices.
     */
    data class ArticleForSaleTransactionV3(
            @b_2(value = "codedPGID") val codedPGID: String?,
            @b_2(value = "pgid") val pgid: String?,
            @b_2(value = "productDefinitionId") val productDefinitionId: Int?,
            @b_2(value = "productDescription") val productDescription: String?,
            @b_2(value = "salePrice") val salePrice: Int?
    )

    /**
     * Unlike the other nested types, contractId, saleItemId and siCompanyId are non-null Int, so a
     * ContractForTransaction always carries all three. The descriptive fields may still be null.
     */
    data class ContractForTransaction(
            @b_2(value = "contractClass") val contractClass: String?,
            @b_2(value = "contractFullDescription") val contractFullDescription: String?,
            @b_2(value = "contractType") val contractType: String?,
            @b_2(value = "contractId") val contractId: Int,
            @b_2(value = "saleItemId") val saleItemId: Int,
            @b_2(value = "siCompanyId") val siCompanyId: Int,
            @b_2(value = "saleProductDescr") val saleProductDescr: String?
    )

    /**
     * All four device fields are nullable strings.
     */
    data class DeviceForTransaction(
            @b_2(value = "deviceIdentifier") val deviceIdentifier: String?,
            @b_2(value = "deviceSeries") val deviceSeries: String?,
            @b_2(value = "deviceType") val deviceType: String?,
            @b_2(value = "deviceTypeName") val deviceTypeName: String?
    )

    /**
     * Numeric ids (clientAccountId, clientIdId, servicedClientId) are Int, while card and
     * identifier values are String. All of them may be null.
     */
    data class ClientIdForTransaction(
            @b_2(value = "cardNumber") val cardNumber: String?,
            @b_2(value = "cardType") val cardType: String?,
            @b_2(value = "clientAccountId") val clientAccountId: Int?,
            @b_2(value = "clientIdId") val clientIdId: Int?,
            @b_2(value = "clientIdIdentifier") val clientIdIdentifier: String?,
            @b_2(value = "clientIdToken") val clientIdToken: String?,
            @b_2(value = "clientIdType") val clientIdType: String?,
            @b_2(value = "servicedClientId") val servicedClientId: Int?
    )
}
