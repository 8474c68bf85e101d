/*
 * Sends a client-account closing request through spoApiCac and emits the successful retrofit
 * response to a flow collector. It follows the same idempotence sequence as the passenger closing
 * flow, but keyed by config.cacModuleId and config.cacKey. It shares config.pendingCount with the
 * idempotence manager through ClosingClientCounterFunction. The constructor values select the
 * contract type and supply the account and contract numbers of the request.
 */
package app.repository

import app.dates.DateUtils2
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.saveIdempotenceInfo
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClosingClientAccountRequestV2

open class SendClosingClientAccountContinuation(
    private val config: ApiClientConfig,
    private val anonymous: Boolean,
    private val accountNumber: String,
    private val contractNumber: String
) {

    open suspend fun invoke(collector: FlowCollector<ApiResponse<*>?>) {
        val deviceId = config.idempotenceManager.deviceId?.toDeviceIdOrNull() ?: throw RuntimeException("Empty deviceId.")

        /* Request ID and operation GID. */

        val idempotenceEntity = config.idempotenceRepository.getIdempotence(config.cacModuleId)

        val requestId = config.idempotenceManager.getRequestId(
            idempotenceEntity.prevRequestId,
            idempotenceEntity.callerId
        )

        // A null previous request id aborts before the operation GID is created or any idempotence
        // state is saved.
        val previousRequestId = IdempotenceHelper.previousRequestId(idempotenceEntity, config.idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")

        val operationGid =
            config.idempotenceManager.getOperationResourceGID(
                config.cacKey,
                idempotenceEntity.prevOperationSPOGID,
                failureCount = config.pendingCount,
                counterSetter = ClosingClientCounterFunction(config)
            )

        config.idempotenceRepository.saveIdempotenceInfo(
            idempotenceEntity,
            requestId,
            operationGid.operationSpoGid
        )

        // One timestamp is taken here and used for both sourceAddDate and expiryDate, so both
        // fields carry the same instant.
        val now = DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", config.timeRepository.currentDate())

        /* Rest API call */

        val cac = config.spoApiCac
        // The request body mixes fixed literals with values read at call time. anonymous = true
        // gives contractType TranAnon and false gives Transfer. A missing PrCompanyId parameter
        // yields null, while a value that is not a decimal integer makes toInt throw
        // NumberFormatException.
        val response = cac.closingClientAccountV2(
            deviceId = deviceId,
            requestId = RequestIdFormatter.format(requestId),
            previousRequestId = previousRequestId,
            dataRequest = ClosingClientAccountRequestV2(
                sourceAddDate = now,
                sourceSystem = "",
                sourceEntry = "Active",
                mmmTransactionCode = "Delete",
                mmmVersionCode = "1",
                mmmSourceCode = config.bluetoothManager.get("cac_api.device_type")
                    ?: throw Exception("Missing device type. Check network configuration"),
                mmmModelCode = "MPA",
                operationResourceGID = OperationResourceGID(
                    operationGid.operationSpoGid,
                    operationGid.prevOperationSpoGid
                ),
                closingClientAccountExtension = ClosingClientAccount(
                    contractType = if (anonymous) "TranAnon" else "Transfer",
                    otherKBN = accountNumber,
                    clientAccountId = config.userAccountRepository.fetchClientAccountId(),
                    clientContractId = contractNumber,
                    clientPassengerId = config.userAccountRepository.fetchClientPassengerId(),
                    prCompanyId = config.mmmRepository.getParamString("PrCompanyId")?.toInt(),
                    expiryDate = now
                )
            )
        )

        /* Response check. */

        if (!response.isSuccessful) {
            // This is thrown after the idempotence info was already saved, so that state stays
            // updated even though nothing is emitted.
            throw Exception("Send closing client account error.")
        }

        collector.emit(response)
    }

    /**
     * Stores the counter reported by the idempotence manager into config.pendingCount.
     */
    class ClosingClientCounterFunction(private val config: ApiClientConfig) : (Int) -> Unit {
        override fun invoke(counter: Int) {
            config.pendingCount = counter
        }
    }
}
