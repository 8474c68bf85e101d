/*
 * Sends a passenger-account closing request through spoApiPim and emits the successful retrofit
 * response to a flow collector. Idempotence data for config.pimModuleId is read and turned into
 * request and operation ids by config.idempotenceManager. Those ids are saved back before the
 * call. config.failureCount is shared with the manager through ClosingPassengerCounterFunction. A
 * missing input or an unsuccessful response throws instead of emitting.
 */
package app.repository

import app.dates.DateUtils2
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.saveIdempotenceInfo
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.ClosingPassengerAccountRequest

open class ClosingPassengerAccountContinuation(private val config: ApiClientConfig) {

    open suspend fun invoke(collector: FlowCollector<ApiResponse<*>?>) {
        // A missing device id, or one that toDeviceIdOrNull rejects, stops the call before any
        // idempotence state is read or written.
        val deviceId = config.idempotenceManager.deviceId?.toDeviceIdOrNull() ?: throw RuntimeException("Empty deviceId.")

        /* Request ID and operation GID. */

        val idempotenceEntity = config.idempotenceRepository.getIdempotence(config.pimModuleId)

        val requestId = config.idempotenceManager.getRequestId(
            idempotenceEntity.prevRequestId,
            idempotenceEntity.callerId
        )

        // The previous request id comes from the same entity as the request id; a null result
        // aborts before any operation GID is created or anything is saved.
        val previousRequestId = IdempotenceHelper.previousRequestId(idempotenceEntity, config.idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")

        // The manager gets the current failureCount and a setter it can call to store a new count
        // back into config.failureCount.
        val operationGid = config.idempotenceManager.getOperationResourceGID(
            config.pimKey,
            idempotenceEntity.prevOperationSPOGID,
            failureCount = config.failureCount,
            counterSetter = ClosingPassengerCounterFunction(config)
        )

        // This is saved before the network call, so the stored ids match this attempt even when
        // the request below throws.
        config.idempotenceRepository.saveIdempotenceInfo(
            idempotenceEntity,
            requestId,
            operationGid.operationSpoGid
        )

        /* Rest API call */

        val response = config.spoApiPim.closingPassengerAccount(
            deviceId = deviceId,
            requestId = RequestIdFormatter.format(requestId),
            previousRequestId = previousRequestId,
            dataRequest = ClosingPassengerAccountRequest(
                config.userAccountRepository.fetchClientPassengerId(),
                "DeletePA",
                DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", config.timeRepository.currentDate()),
                null,
                "Active",
                "DeletePA",
                null,
                null,
                "1",
                config.bluetoothManager.get("cac_api.device_type")
                    ?: throw Exception("Missing device type. Check network configuration"),
                "MPA",
                OperationResourceGid(
                    operationSpoGid = operationGid.operationSpoGid,
                    prevOperationSpoGid = operationGid.prevOperationSpoGid
                )
            )
        )

        /* Response check. */

        if (!response.isSuccessful) {
            // Nothing is emitted on failure; the caller only sees the exception.
            throw Exception("Closing passenger account error.")
        }

        collector.emit(response)
    }

    /**
     * Adapts the (Int) -> Unit counter callback into a write of config.failureCount.
     */
    class ClosingPassengerCounterFunction(private val config: ApiClientConfig) : (Int) -> Unit {
        override fun invoke(counter: Int) {
            config.failureCount = counter
        }
    }
}
