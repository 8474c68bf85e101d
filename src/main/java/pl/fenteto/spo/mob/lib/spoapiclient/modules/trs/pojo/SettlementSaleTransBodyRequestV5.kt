package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a caller can build a request with only the
 * fields it knows. The data-class copy(...) can fill in the rest later without touching what is
 * already set.
 */
data class SettlementSaleTransBodyRequestV5(
    @SerializedName("merchantNumber")
    val merchantNumber: String? = null,
    @SerializedName("transactionUniqueIdentifier")
    val transactionUniqueIdentifier: String? = null,
    @SerializedName("transStatus")
    val transStatus: String? = null,
    @SerializedName("transType")
    val transType: String? = null,
    @SerializedName("amountInDay")
    val amountInDay: Int? = null,
    @SerializedName("aggregatedTransactions")
    val aggregatedTransactions: List<AggregatedTransaction>? = null,
    @SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGID? = null,
    @SerializedName("tapsData")
    val tapsData: List<TapsData>? = null,
    @SerializedName("saleTransactions")
    val saleTransactions: List<SaleTransaction>? = null
) {
    /**
     * The declared types decide how values are encoded. responseCode, txCounter and txStatus are
     * Ints, while the identifiers and terminalDTM are Strings. Changing one of these types changes
     * the shape of the payload.
     */
    data class TapsData(
        @SerializedName("innerTapSourceSysId")
        val innerTapSourceSysId: String? = null,
        @SerializedName("responseCode")
        val responseCode: Int? = null,
        @SerializedName("stopListVersion")
        val stopListVersion: String? = null,
        @SerializedName("terminalDTM")
        val terminalDTM: String? = null,
        @SerializedName("terminalId")
        val terminalId: String? = null,
        @SerializedName("txCounter")
        val txCounter: Int? = null,
        @SerializedName("txStatus")
        val txStatus: Int? = null
    )

    /**
     * The single id is wrapped in an object, so the aggregatedTransactions list holds objects
     * keyed "aggrMainTransId" rather than bare numbers.
     */
    data class AggregatedTransaction(
        @SerializedName("aggrMainTransId")
        val aggrMainTransId: Int? = null
    )

    /**
     * operationSpoGid and prevOperationSpoGid are independent. Either one may be null without the
     * other.
     */
    data class OperationResourceGID(
        @SerializedName("operationSpoGid")
        val operationSpoGid: String? = null,
        @SerializedName("prevOperationSpoGid")
        val prevOperationSpoGid: String? = null
    )

    /**
     * The wire name comes only from each SerializedName string, not from the property name. For example,
     * executingTeamCode is sent as "executingTeam_Code". Renaming a property leaves the payload
     * unchanged, but editing an annotation string changes the key.
     */
    data class SaleTransaction(
        @SerializedName("balance")
        val balance: Int? = null,
        @SerializedName("cardContractId")
        val cardContractId: Int? = null,
        @SerializedName("clouserOperatorId")
        val clouserOperatorId: Int? = null,
        @SerializedName("companyId")
        val companyId: Int? = null,
        @SerializedName("emissionCount")
        val emissionCount: Int? = null,
        @SerializedName("epurseOperationId")
        val epurseOperationId: Int? = null,
        @SerializedName("errorCount")
        val errorCount: Int? = null,
        @SerializedName("isEpurse")
        val isEpurse: Boolean? = null,
        @SerializedName("line")
        val line: String? = null,
        @SerializedName("notes")
        val notes: String? = null,
        @SerializedName("operatorDescription")
        val operatorDescription: String? = null,
        @SerializedName("operatorId")
        val operatorId: Int? = null,
        @SerializedName("paymentType")
        val paymentType: String? = null,
        @SerializedName("promoCounter")
        val promoCounter: Int? = null,
        @SerializedName("promoId")
        val promoId: Int? = null,
        @SerializedName("reason")
        val reason: String? = null,
        @SerializedName("rideCode")
        val rideCode: String? = null,
        @SerializedName("rideId")
        val rideId: Int? = null,
        @SerializedName("saleDate")
        val saleDate: String? = null,
        @SerializedName("saleReference")
        val saleReference: String? = null,
        @SerializedName("saleType")
        val saleType: String? = null,
        @SerializedName("service1")
        val service1: Int? = null,
        @SerializedName("service2")
        val service2: Int? = null,
        @SerializedName("shiftId")
        val shiftId: Int? = null,
        @SerializedName("shiftStart")
        val shiftStart: String? = null,
        @SerializedName("stopId")
        val stopId: Int? = null,
        @SerializedName("transactionUniqueIdentifier")
        val transactionUniqueIdentifier: String? = null,
        @SerializedName("transportMeanCode")
        val transportMeanCode: String? = null,
        @SerializedName("undoCount")
        val undoCount: Int? = null,
        @SerializedName("validFrom")
        val validFrom: String? = null,
        @SerializedName("validTo")
        val validTo: String? = null,
        @SerializedName("additionalAttributes")
        val additionalAttributes: List<AdditionalAttribute>? = null,
        @SerializedName("lobAttributes")
        val lobAttributes: List<LobAttribute>? = null,
        @SerializedName("userProfile")
        val userProfile: String? = null,
        @SerializedName("amount")
        val amount: Int? = null,
        @SerializedName("tariffId")
        val tariffId: Int? = null,
        @SerializedName("priceCode")
        val priceCode: String? = null,
        @SerializedName("rides")
        val rides: Int? = null,
        @SerializedName("ridesLeft")
        val ridesLeft: Int? = null,
        @SerializedName("ridesOperationCounter")
        val ridesOperationCounter: Int? = null,
        @SerializedName("route")
        val route: Int? = null,
        @SerializedName("tariffProfile")
        val tariffProfile: Int? = null,
        @SerializedName("executingTeam_Code")
        val executingTeamCode: Int? = null,
        @SerializedName("operationCounter")
        val operationCounter: Int? = null,
        @SerializedName("control")
        val control: String? = null,
        @SerializedName("contractCounter")
        val contractCounter: Int? = null,
        @SerializedName("detailTransType")
        val detailTransType: String? = null,
        @SerializedName("tariffAreaCode")
        val tariffAreaCode: String? = null,
        @SerializedName("vehicleIdentifier")
        val vehicleIdentifier: String? = null,
        @SerializedName("deviceIdentifier")
        val deviceIdentifier: String? = null,
        @SerializedName("deviceSeries")
        val deviceSeries: String? = null,
        @SerializedName("deviceTypeName")
        val deviceTypeName: String? = null,
        @SerializedName("deviceType")
        val deviceType: String? = null,
        @SerializedName("articles")
        val articles: List<Article>? = null,
        @SerializedName("contractForTransaction")
        val contractForTransaction: ContractForTransaction? = null,
        @SerializedName("clientIdForSale")
        val clientIdForSale: ClientIdForSale? = null,
        @SerializedName("contractSeries")
        val contractSeries: String? = null,
        @SerializedName("pClientAccountId")
        val pClientAccountId: Int? = null
    )

    /**
     * These are plain code/value pairs in a List, so order and duplicate codes are kept exactly as
     * the caller supplies them.
     */
    data class AdditionalAttribute(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("value")
        val value: String? = null
    )

    /**
     * codedPGID and pgid are separate keys. Nothing here derives one from the other, so a caller
     * must set each one it needs.
     */
    data class Article(
        @SerializedName("productDefinitionId")
        val productDefinitionId: Int? = null,
        @SerializedName("productDescription")
        val productDescription: String? = null,
        @SerializedName("salePrice")
        val salePrice: Int? = null,
        @SerializedName("transUniqueIdForRefund")
        val transUniqueIdForRefund: String? = null,
        @SerializedName("codedPGID")
        val codedPGID: String? = null,
        @SerializedName("pgid")
        val pgid: String? = null
    )

    /**
     * Being a data class, toString() prints every property, so logging this object or any request
     * that contains it writes out cardNumber and clientIdToken in full.
     */
    data class ClientIdForSale(
        @SerializedName("cardNumber")
        val cardNumber: String? = null,
        @SerializedName("cardType")
        val cardType: String? = null,
        @SerializedName("clientAccountId")
        val clientAccountId: Int? = null,
        @SerializedName("clientIdId")
        val clientIdId: Int? = null,
        @SerializedName("clientIdIdentifier")
        val clientIdIdentifier: String? = null,
        @SerializedName("clientIdToken")
        val clientIdToken: String? = null,
        @SerializedName("clientIdType")
        val clientIdType: String? = null,
        @SerializedName("servicedClientId")
        val servicedClientId: Int? = null
    )

    /**
     * The null default applies to every property here, not only saleItemId. Any field of the
     * contract may be left unset.
     */
    data class ContractForTransaction(
        @SerializedName("contractClass")
        val contractClass: String? = null,
        @SerializedName("contractFullDescription")
        val contractFullDescription: String? = null,
        @SerializedName("contractType")
        val contractType: String? = null,
        @SerializedName("contractId")
        val contractId: Int? = null,
        @SerializedName("saleItemId")
        val saleItemId: Int? = null, //nullable
        @SerializedName("siCompanyId")
        val siCompanyId: Int? = null,
        @SerializedName("saleProductDescr")
        val saleProductDescr: String? = null
    )
}
