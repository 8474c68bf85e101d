/*
 * Describes the JSON body of a paged sale-transaction listing as nested Kotlin data classes, which
 * Gson fills by matching each @SerializedName key. The top-level response holds an embedded list
 * wrapper, HAL-style links and paging metadata. The wrapper holds the transaction records, and
 * each record points to the client, device, contract, article and finance types declared inside
 * the response class. The classes carry no behaviour beyond data-class equality, copy and
 * toString, so reading them needs no particular call order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn

import com.google.gson.annotations.SerializedName

import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalAttri
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalLinks
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * All three properties are non-null, so a caller can walk
 * response.embedded.saleTransactionResourceV3List directly. Gson does not apply Kotlin nullability
 * checks when it fills fields, so this holds only when the payload carries the "_embedded",
 * "_links" and "page" keys.
 */
data class TransactionsV3Response(
        @SerializedName(value = "_embedded") val embedded: SaleTransactionResourceV3List,
        @SerializedName(value = "_links") val _links: AdditionalLinks,
        @SerializedName(value = "page") val page: Page) {

    /**
     * Mirrors the nesting under "_embedded", where the records sit under a key named after the
     * resource type. The list and its elements are non-null by type, so iterating code does no
     * null checks. That relies on the payload always carrying this key.
     */
    data class SaleTransactionResourceV3List(
            @SerializedName(value = "saleTransactionResourceV3List") val saleTransactionResourceV3List: List<SaleTransactionResourceV3>
    )

    data class SaleTransactionResourceV3(
            @SerializedName(value = "contractSeries") val contractSeries: String?,
            @SerializedName(value = "companyId") val companyId: Int?,
            @SerializedName(value = "emissionCount") val emissionCount: Int?,
            @SerializedName(value = "errorCount") val errorCount: Int?,
            @SerializedName(value = "operationCounter") val operationCounter: Int?,
            @SerializedName(value = "operatorDescription") val operatorDescription: String?,
            @SerializedName(value = "operatorId") val operatorId: Int?,
            @SerializedName(value = "paymentType") val paymentType: String?,
            @SerializedName(value = "priceCode") val priceCode: String?,
            @SerializedName(value = "promoId") val promoId: Int?,
            @SerializedName(value = "reason") val reason: String?,
            @SerializedName(value = "cardContractId") val cardContractId: Int?,
            @SerializedName(value = "contractCounter") val contractCounter: Int?,
            @SerializedName(value = "contractClassDescription") val contractClassDescription: String?,
            @SerializedName(value = "detailTransType") val detailTransType: String?,
            @SerializedName(value = "amount") val amount: Int?,
            @SerializedName(value = "balance") val balance: Int?,
            @SerializedName(value = "rideCode") val rideCode: String?,
            @SerializedName(value = "rideId") val rideId: Int?,
            @SerializedName(value = "rides") val rides: Int?,
            @SerializedName(value = "ridesLeft") val ridesLeft: Int?,
            @SerializedName(value = "ridesOperationCounter") val ridesOperationCounter: Int?,
            @SerializedName(value = "line") val line: String?,
            @SerializedName(value = "route") val route: Int?,
            @SerializedName(value = "transportMeanCode") val transportMeanCode: String?,
            @SerializedName(value = "saleDate") val saleDate: String?,
            @SerializedName(value = "saleReference") val saleReference: String?,
            @SerializedName(value = "saleTransactionId") val saleTransactionId: Int?,
            @SerializedName(value = "saleType") val saleType: String?,
            @SerializedName(value = "shiftId") val shiftId: Int?,
            @SerializedName(value = "stopId") val stopId: Int?,
            @SerializedName(value = "service1") val service1: Int?,
            @SerializedName(value = "service2") val service2: Int?,
            @SerializedName(value = "transactionUniqueIdentifier") val transactionUniqueIdentifier: String?,
            @SerializedName(value = "undoCount") val undoCount: Int?,
            @SerializedName(value = "userProfile") val userProfile: String?,
            @SerializedName(value = "validFrom") val validFrom: String?,
            @SerializedName(value = "validTo") val validTo: String?,
            @SerializedName(value = "shiftStart") val shiftStart: String?,
            @SerializedName(value = "clouserOperatorId") val clouserOperatorId: Int?,
            @SerializedName(value = "promoCounter") val promoCounter: Int?,
            @SerializedName(value = "notes") val notes: String?,
            @SerializedName(value = "isEpurse") val isEpurse: Boolean?,
            @SerializedName(value = "executingTeam_Code") val executingTeam_Code: Int?,
            @SerializedName(value = "tariffProfile") val tariffProfile: Int?,
            @SerializedName(value = "tariffId") val tariffId: Int?,
            @SerializedName(value = "tariffAreaCode") val tariffAreaCode: String?,
            @SerializedName(value = "vehicleIdentifier") val vehicleIdentifier: String?,
            @SerializedName(value = "clientIdForTransaction") val clientIdForTransaction: ClientIdForTransaction?,
            @SerializedName(value = "deviceForTransaction") val deviceForTransaction: DeviceForTransaction?,
            @SerializedName(value = "contractForTransaction") val contractForTransaction: ContractForTransaction?,
            @SerializedName(value = "articles") val articles: List<ArticleForSaleTransactionV3>?,
            @SerializedName(value = "additionalAttributes") val additionalAttributes: List<AdditionalAttri>?,
            @SerializedName(value = "lobAttributes") val lobAttributes: List<LobAttribute>?,
            @SerializedName(value = "financeSaleTransData") val financeSaleTransData: FinanceSaleTransData?,
            @SerializedName(value = "epurseOperationId") val epurseOperationId: Int?,
            @SerializedName(value = "_links") val _links: Links?

    )

    /**
     * Payment details attached to a transaction, with every field nullable. transSourceId is read
     * as a String while payTransId is an Int, so comparing or joining the two identifiers needs an
     * explicit conversion.
     */
    data class FinanceSaleTransData(
        @SerializedName(value = "aggrProcessType") val aggrProcessType: String?,
        @SerializedName(value = "paymentLink") val paymentLink: String?,
        @SerializedName(value = "paymentNumber") val paymentNumber: String?,
        @SerializedName(value = "payTransId") val payTransId: Int?,
        @SerializedName(value = "payTranStatus") val payTranStatus: String?,
        @SerializedName(value = "payTransType") val payTransType: String?,
        @SerializedName(value = "transSourceCode") val transSourceCode: String?,
        @SerializedName(value = "transSourceId") val transSourceId: String?,
        @SerializedName(value = "transStatus") val transStatus: String?,
    )

    /**
     * One product line in a transaction's articles list. codedPGID and pgid are separate keys,
     * both read as strings. salePrice is a nullable Int per article, so totalling a transaction's
     * articles has to decide how to treat a missing price.
     */
    data class ArticleForSaleTransactionV3(
            @SerializedName(value = "codedPGID") val codedPGID: String?,
            @SerializedName(value = "pgid") val pgid: String?,
            @SerializedName(value = "productDefinitionId") val productDefinitionId: Int?,
            @SerializedName(value = "productDescription") val productDescription: String?,
            @SerializedName(value = "salePrice") val salePrice: Int?
    )

    /**
     * Unlike the other nested types, contractId, saleItemId and siCompanyId are non-null Int, so
     * code can use them without null checks. This relies on the payload carrying all three keys
     * whenever contractForTransaction is present, since Gson leaves them unchecked.
     */
    data class ContractForTransaction(
            @SerializedName(value = "contractClass") val contractClass: String?,
            @SerializedName(value = "contractFullDescription") val contractFullDescription: String?,
            @SerializedName(value = "contractType") val contractType: String?,
            @SerializedName(value = "contractId") val contractId: Int,
            @SerializedName(value = "saleItemId") val saleItemId: Int,
            @SerializedName(value = "siCompanyId") val siCompanyId: Int,
            @SerializedName(value = "saleProductDescr") val saleProductDescr: String?
    )

    /**
     * Device used for the transaction, with the type code and its readable name kept as separate
     * strings. All four fields are nullable.
     */
    data class DeviceForTransaction(
            @SerializedName(value = "deviceIdentifier") val deviceIdentifier: String?,
            @SerializedName(value = "deviceSeries") val deviceSeries: String?,
            @SerializedName(value = "deviceType") val deviceType: String?,
            @SerializedName(value = "deviceTypeName") val deviceTypeName: String?
    )

    /**
     * Client identification for the transaction. clientAccountId, clientIdId and servicedClientId
     * are numeric ids, while the card, identifier, token and type fields are strings, and every
     * field may be null.
     */
    data class ClientIdForTransaction(
            @SerializedName(value = "cardNumber") val cardNumber: String?,
            @SerializedName(value = "cardType") val cardType: String?,
            @SerializedName(value = "clientAccountId") val clientAccountId: Int?,
            @SerializedName(value = "clientIdId") val clientIdId: Int?,
            @SerializedName(value = "clientIdIdentifier") val clientIdIdentifier: String?,
            @SerializedName(value = "clientIdToken") val clientIdToken: String?,
            @SerializedName(value = "clientIdType") val clientIdType: String?,
            @SerializedName(value = "servicedClientId") val servicedClientId: Int?
    )
}
