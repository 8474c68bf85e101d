/*
 * Describes the JSON body of a settlement-of-sale request as nested Kotlin data classes that Gson
 * maps field by field. The top-level class holds scalar header values and lists of the nested
 * types. SaleTransaction in turn holds Article, ContractForTransaction, ClientIdForSale,
 * AdditionalAttribute and LobAttribute values. None of the classes has behaviour beyond the
 * equals, hashCode, toString, copy and componentN members Kotlin generates, so no call order
 * applies. Every property is nullable and defaults to null, so any subset can be set by name.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.LobAttribute

data class SettlementSaleTransBodyRequestV4(
    @field:SerializedName("merchantNumber")
    val merchantNumber: String? = null,
    @field:SerializedName("transactionUniqueIdentifier")
    val transactionUniqueIdentifier: String? = null,
    @field:SerializedName("transStatus")
    val transStatus: String? = null,
    @field:SerializedName("transType")
    val transType: String? = null,
    @field:SerializedName("amountInDay")
    val amountInDay: Int? = null,
    @field:SerializedName("aggregatedTransactions")
    val aggregatedTransactions: List<AggregatedTransaction?>? = null,
    @field:SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGID? = null,
    @field:SerializedName("tapsData")
    val tapsData:List<TapsData>? = null,
    @field:SerializedName("saleTransactions")
    val saleTransactions: List<SaleTransaction?>? = null
) {
    /**
     * Wraps a single integer so that aggregatedTransactions serializes as an array of objects, for
     * example [{"aggrMainTransId":5}], rather than as a bare array of numbers. The list's element
     * type is nullable, so the Kotlin type permits a null entry, which Gson writes as a JSON null
     * inside the array.
     */
    data class AggregatedTransaction(
        @field:SerializedName("aggrMainTransId")
        val aggrMainTransId: Int? = null
    )

    /**
     * Groups the two string identifiers into one nested object under the operationResourceGID key.
     * Either may be null on its own, and with default Gson settings a null one is then left out of
     * that object.
     */
    data class OperationResourceGID(
        @field:SerializedName("operationSpoGid")
        val operationSpoGid: String? = null,
        @field:SerializedName("prevOperationSpoGid")
        val prevOperationSpoGid: String? = null
    )

    /**
     * One entry of saleTransactions, mostly flat scalars plus the nested lists and objects
     * declared below. The property executingTeamCode is written under the key executingTeam_Code,
     * because the annotation and not the Kotlin name decides the key. A Kotlin property can
     * therefore be renamed without changing the output as long as its annotation string stays the
     * same, while editing that string changes the wire format. saleDate, shiftStart, validFrom and
     * validTo are plain strings and are sent exactly as the caller formats them. With more than
     * fifty properties, copy with named arguments is the practical way to derive a changed
     * instance.
     */
    data class SaleTransaction(
        @field:SerializedName("balance")
        val balance: Int? = null,
        @field:SerializedName("cardContractId")
        val cardContractId: Int? = null,
        @field:SerializedName("clouserOperatorId")
        val clouserOperatorId: Int? = null,
        @field:SerializedName("companyId")
        val companyId: Int? = null,
        @field:SerializedName("emissionCount")
        val emissionCount: Int? = null,
        @field:SerializedName("epurseOperationId")
        val epurseOperationId: Int? = null,
        @field:SerializedName("errorCount")
        val errorCount: Int? = null,
        @field:SerializedName("isEpurse")
        val isEpurse: Boolean? = null,
        @field:SerializedName("line")
        val line: String? = null,
        @field:SerializedName("notes")
        val notes: String? = null,
        @field:SerializedName("operatorDescription")
        val operatorDescription: String? = null,
        @field:SerializedName("operatorId")
        val operatorId: Int? = null,
        @field:SerializedName("paymentType")
        val paymentType: String? = null,
        @field:SerializedName("promoCounter")
        val promoCounter: Int? = null,
        @field:SerializedName("promoId")
        val promoId: Int? = null,
        @field:SerializedName("reason")
        val reason: String? = null,
        @field:SerializedName("rideCode")
        val rideCode: String? = null,
        @field:SerializedName("rideId")
        val rideId: Int? = null,
        @field:SerializedName("saleDate")
        val saleDate: String? = null,
        @field:SerializedName("saleReference")
        val saleReference: String? = null,
        @field:SerializedName("saleType")
        val saleType: String? = null,
        @field:SerializedName("service1")
        val service1: Int? = null,
        @field:SerializedName("service2")
        val service2: Int? = null,
        @field:SerializedName("shiftId")
        val shiftId: Int? = null,
        @field:SerializedName("shiftStart")
        val shiftStart: String? = null,
        @field:SerializedName("stopId")
        val stopId: Int? = null,
        @field:SerializedName("transactionUniqueIdentifier")
        val transactionUniqueIdentifier: String? = null,
        @field:SerializedName("transportMeanCode")
        val transportMeanCode: String? = null,
        @field:SerializedName("undoCount")
        val undoCount: Int? = null,
        @field:SerializedName("validFrom")
        val validFrom: String? = null,
        @field:SerializedName("validTo")
        val validTo: String? = null,
        @field:SerializedName("additionalAttributes")
        val additionalAttributes: List<AdditionalAttribute?>? = null,
        @field:SerializedName("lobAttributes")
        val lobAttributes: List<LobAttribute?>? = null,
        @field:SerializedName("userProfile")
        val userProfile: String? = null,
        @field:SerializedName("amount")
        val amount: Int? = null,
        @field:SerializedName("tariffId")
        val tariffId: Int? = null,
        @field:SerializedName("priceCode")
        val priceCode: String? = null,
        @field:SerializedName("rides")
        val rides: Int? = null,
        @field:SerializedName("ridesLeft")
        val ridesLeft: Int? = null,
        @field:SerializedName("ridesOperationCounter")
        val ridesOperationCounter: Int? = null,
        @field:SerializedName("route")
        val route: Int? = null,
        @field:SerializedName("tariffProfile")
        val tariffProfile: Int? = null,
        @field:SerializedName("executingTeam_Code")
        val executingTeamCode: Int? = null,
        @field:SerializedName("operationCounter")
        val operationCounter: Int? = null,
        @field:SerializedName("control")
        val control: String? = null,
        @field:SerializedName("contractCounter")
        val contractCounter: Int? = null,
        @field:SerializedName("detailTransType")
        val detailTransType: String? = null,
        @field:SerializedName("tariffAreaCode")
        val tariffAreaCode: String? = null,
        @field:SerializedName("vehicleIdentifier")
        val vehicleIdentifier: String? = null,
        @field:SerializedName("deviceIdentifier")
        val deviceIdentifier: String? = null,
        @field:SerializedName("deviceSeries")
        val deviceSeries: String? = null,
        @field:SerializedName("deviceTypeName")
        val deviceTypeName: String? = null,
        @field:SerializedName("deviceType")
        val deviceType: String? = null,
        @field:SerializedName("articles")
        val articles: List<Article?>? = null,
        @field:SerializedName("contractForTransaction")
        val contractForTransaction: ContractForTransaction? = null,
        @field:SerializedName("clientIdForSale")
        val clientIdForSale: ClientIdForSale? = null,
        @field:SerializedName("contractSeries")
        val contractSeries: String? = null,
        @field:SerializedName("pClientAccountId")
        val pClientAccountId: Int? = null
    )

    /**
     * A code and value string pair. additionalAttributes holds a list of these, so the type allows
     * repeated codes, and Gson keeps the entries in list order.
     */
    data class AdditionalAttribute(
        @field:SerializedName("code")
        val code: String? = null,
        @field:SerializedName("value")
        val value: String? = null
    )

    /**
     * One article within a sale. salePrice is an Int, so it carries whatever integer unit the
     * caller supplies, with no conversion here. codedPGID and pgid are two distinct keys. Gson
     * rejects a class in which two fields resolve to the same key, which matters if either
     * annotation is edited.
     */
    data class Article(
        @field:SerializedName("productDefinitionId")
        val productDefinitionId: Int? = null,
        @field:SerializedName("productDescription")
        val productDescription: String? = null,
        @field:SerializedName("salePrice")
        val salePrice: Int? = null,
        @field:SerializedName("transUniqueIdForRefund")
        val transUniqueIdForRefund: String? = null,
        @field:SerializedName("codedPGID")
        val codedPGID: String? = null,
        @field:SerializedName("pgid")
        val pgid: String? = null
    )

    /**
     * Client identification attached to a sale through clientIdForSale. clientAccountId,
     * clientIdId and servicedClientId are Ints, and the rest are strings, all optional. The
     * separate pClientAccountId on SaleTransaction is not derived from clientAccountId here, so a
     * caller sets each one on its own.
     */
    data class ClientIdForSale(
        @field:SerializedName("cardNumber")
        val cardNumber: String? = null,
        @field:SerializedName("cardType")
        val cardType: String? = null,
        @field:SerializedName("clientAccountId")
        val clientAccountId: Int? = null,
        @field:SerializedName("clientIdId")
        val clientIdId: Int? = null,
        @field:SerializedName("clientIdIdentifier")
        val clientIdIdentifier: String? = null,
        @field:SerializedName("clientIdToken")
        val clientIdToken: String? = null,
        @field:SerializedName("clientIdType")
        val clientIdType: String? = null,
        @field:SerializedName("servicedClientId")
        val servicedClientId: Int? = null
    )

    /**
     * Contract details attached to one sale through contractForTransaction. It holds only
     * independent optional values, with three integer ids and four strings, and no value is
     * computed from another.
     */
    data class ContractForTransaction(
        @field:SerializedName("contractClass")
        val contractClass: String? = null,
        @field:SerializedName("contractFullDescription")
        val contractFullDescription: String? = null,
        @field:SerializedName("contractType")
        val contractType: String? = null,
        @field:SerializedName("contractId")
        val contractId: Int? = null,
        @field:SerializedName("saleItemId")
        val saleItemId: Int? = null,
        @field:SerializedName("siCompanyId")
        val siCompanyId: Int? = null,
        @field:SerializedName("saleProductDescr")
        val saleProductDescr: String? = null
    )

    /**
     * One entry of the top-level tapsData list. The element type is non-null in Kotlin, but Gson
     * does not check Kotlin nullability, so a JSON null in that array would still end up in the
     * list when the body is read back. responseCode, txCounter and txStatus are Ints, and
     * terminalDTM is a plain string passed through unchanged.
     */
    data class TapsData(
        @field:SerializedName("innerTapSourceSysId")
        val innerTapSourceSysId: String? = null,
        @field:SerializedName("responseCode")
        val responseCode: Int? = null,
        @field:SerializedName("stopListVersion")
        val stopListVersion: String? = null,
        @field:SerializedName("terminalDTM")
        val terminalDTM: String? = null,
        @field:SerializedName("terminalId")
        val terminalId: String? = null,
        @field:SerializedName("txCounter")
        val txCounter: Int? = null,
        @field:SerializedName("txStatus")
        val txStatus: Int? = null
    )
}
