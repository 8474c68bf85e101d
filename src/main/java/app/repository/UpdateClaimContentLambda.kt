/*
 * Sends one claim content update to the operations endpoint and reports the outcome into a flow.
 * It follows the same idempotence steps as the attachment sender, but with its own idempotence
 * key, operation code and repository counter (retryCount rather than attemptCount).
 */
package app.repository

import app.repository.UpdateClaimRepository.SubmitResult
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.saveIdempotenceInfo
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest

private suspend fun FlowCollector<SubmitResult>.updateClaimContent(
    repository: UpdateClaimRepository,
    request: ClaimOperationsRequest,
) {
    val idempotenceInfo = repository.idempotenceRepository.getIdempotence("CLA_SKUP_OPER")
    val requestId = repository.idempotenceManager.getRequestId(idempotenceInfo.prevRequestId, idempotenceInfo.callerId)

    val previousRequestId = idempotenceInfo.getPreviousRequestId(repository.idempotenceManager)
        ?: throw Exception("Empty previousRequestId.")

    // The callback stores the updated claim counter on the repository
    val claimResourceGID = repository.idempotenceManager.getOperationResourceGID(
        "7DCC",
        idempotenceInfo.prevOperationSPOGID,
        repository.retryCount
    ) { repository.retryCount = it }
    repository.idempotenceRepository.saveIdempotenceInfo(
        idempotenceInfo,
        requestId,
        claimResourceGID.operationSpoGid
    )

    // Unlike the attachment sender, this checks the device id only after the idempotence record
    // has been saved, so a missing device id throws with the new request id already stored.
    val deviceId = repository.idempotenceManager.getDeviceId()?.encodeDeviceId()
        ?: throw RuntimeException("Empty deviceId.")
    val apiResponse = repository.spoApiClaSkup.claimOperations(
        deviceId, RequestIdFormatter.format(requestId), previousRequestId, request
    )
    // The request object is passed through unchanged. Success emits the shared Pending instance,
    // and a failed response emits Failure carrying its message.
    if (apiResponse.isSuccessful()) emit(SubmitResult.Pending.instance)
    else {
        emit(SubmitResult.Failure(Exception("updateClaimContent error: ${apiResponse.message()}")))
    }
}

/** The flow body that sends one claim content update; repository.Task runs it. */
suspend fun FlowCollector<SubmitResult>.sendClaimContentUpdate(
    repository: UpdateClaimRepository,
    request: ClaimOperationsRequest,
) = updateClaimContent(repository, request)
