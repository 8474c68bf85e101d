/*
 * Sends one refund settlement transaction to the transaction service and emits the raw response
 * into a flow. The idempotence data for "trs" is read first. It yields a new request id, the
 * previous request id and an operation resource pair, and these are saved before the request is
 * built. The amount is summed from the wallet transactions still pending. The request carries a
 * single sale transaction, marked as a refund, with the given article, contract and client data. A
 * failed response is thrown as the error built from it.
 */
package sale.repository

import app.events.ErrorUtils
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransBodyRequestV5

class SettlementRefundCoroutine(
    private val contractId: Int,
    private val contractNumber: Int,
    private val contractVersion: Int,
    private val productName: String,
    private val articleId: Int,
    private val articlePrice: Int?,
    private val articleName: String?,
    private val articleCode: String?,
    private val repository: ProductRepository,
    private val saleNumber: Int?,
    private val cancelled: Boolean,
    private val paymentReference: String,
    private val transactionNumber: Int?
) {

    suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        val contractForTransaction = SettlementSaleTransBodyRequestV5.ContractForTransaction(
            null, null, null,
            contractId, contractNumber, contractVersion, productName
        )

        val article = SettlementSaleTransBodyRequestV5.Article(
            articleId, productName, articlePrice, null,
            articleName, articleCode
        )

        val trsIdempotence = repository.idempotenceRepository.getIdempotence("trs")
        // The new request id comes from the stored previous request id and caller id. It is later
        // formatted and sent as the request id header argument.
        val requestId = repository.idempotenceManager.getRequestId(
            trsIdempotence.prevRequestId,
            trsIdempotence.callerId
        )
        // A null previous request id stops the refund before anything is saved or sent.
        val idempotence =
            IdempotenceHelper.getPrevRequestId(trsIdempotence, repository.idempotenceManager)
                ?: throw Exception("Empty previousRequestId.")
        // The repository's Counter is passed in, and the callback writes back any updated value.
        // That keeps the shared counter in step across calls that use this repository.
        val operationResourceGid2 = repository.idempotenceManager.getOperationResourceGID(
            "827B",
            trsIdempotence.prevOperationSPOGID,
            repository.Counter
        ) { value -> repository.Counter = value }
        val operationSpoGid = operationResourceGid2.operationSpoGid
        // The new request id and operation id are stored before the network call. A retry after a
        // failed send therefore starts from these values.
        repository.idempotenceRepository.saveIdempotenceInfo(
            trsIdempotence,
            requestId,
            operationSpoGid
        )

        // The identifier is generated once and used both as the batch identifier and inside the
        // sale transaction.
        val git = repository.gitRepository.generateGit()
        val operationResourceGid = SettlementSaleTransBodyRequestV5.OperationResourceGID(
            operationSpoGid,
            operationResourceGid2.prevOperationSpoGid
        )
        // Refund entries count as negative and every other type as positive. For example, pending
        // entries of 500 and 300 plus a Refund of 200 give a total of 600.
        var totalAmount = 0

        // Refund items are subtracted from the total
        for (it in repository.getFutureWalletTransactions()) {
            if ("Refund" != it.transactionType) {
                totalAmount += it.amount
            } else {
                totalAmount -= it.amount
            }
        }
        // The company id stays null if the parameter is missing or is not a valid integer.
        val companyId =
            repository.mmmRepository.getParamString("PrCompanyId")?.let {
                it.toIntOrNull()
            }
        val timestamp = repository.timeRepositoryDelegate.currentDate()
        // The format has no explicit locale, and ZZZZZ writes the zone as an offset with a colon,
        // such as +01:00.
        val dateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(timestamp)
        val deviceType = repository.bluetoothManager.getProperty("cac_api.device_type")
            ?: throw Exception("Missing device type. Check network configuration")
        // A missing client token is sent as an empty string, not as null.
        val clientId = repository.userAccountRepository.fetchClientAccountId()

        val clientIdToken = repository.userAccountRepository.clientIdToken.first()
        val clientIdForSale = SettlementSaleTransBodyRequestV5.ClientIdForSale(
            null, null, clientId, null, null,
            if (clientIdToken != null) clientIdToken else "",
            "MobileAp", null
        )

        val trs24Request = SettlementSaleTransBodyRequestV5(
            "0", git, "Paid", "Single", totalAmount, null, operationResourceGid, null, listOf(
                SettlementSaleTransBodyRequestV5.SaleTransaction(
                    saleNumber, null, null, companyId, 1,
                    null, null, cancelled, null, null,
                    null, 0, "EPurse", null,
                    null, paymentReference, null, null,
                    dateTime, null, "Refund", null,
                    null, null, null, null,
                    git, "0", null, null,
                    null, null, null, null,
                    transactionNumber, null, null, null,
                    null, null, null, 0,
                    null, null, null, null,
                    "Single", null, null, null,
                    "1", null, deviceType, listOf(article),
                    contractForTransaction, clientIdForSale, null, null
                )
            )
        )

        val deviceId = repository.hashedDeviceId
        val trs24Response = repository.spoApiTrs.settlementSaleTransactionsV5(
            deviceId,
            RequestIdFormatter.format(requestId),
            idempotence,
            trs24Request
        )
        repository.logRepository.logResponse(trs24Response, "ProductRepository")

        // On failure the error is built from the response and thrown, so nothing is emitted.
        if (!trs24Response.isSuccessful) {
            val throwable = ErrorUtils.toThrowable(trs24Response)
            ErrorUtils.buildMessage(
                "",
                repository.javaClass.simpleName,
                "settlementSaleTransactionsRefund for refund request fail"
            )

            throw throwable
        }
        // The whole response object is emitted, not only its body, so collectors must unwrap it
        // themselves.
        flowCollector.emit(trs24Response)
    }
}
