/*
 * Sends one claim attachment to the document endpoint and reports the outcome into a flow. It
 * first prepares idempotence data (device id, a new request id, the previous request id and an
 * operation resource GID) and saves the idempotence record. The network call then carries these
 * ids along with the content, name, a fixed document type and the current time.
 */
package app.repository

import app.claim.model.AttachmentModel
import app.repository.UpdateClaimRepository.SubmitResult
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.saveIdempotenceInfo
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsRequest

private suspend fun FlowCollector<SubmitResult>.updateAttachment(
    repository: UpdateClaimRepository,
    attachmentGuid: Int,
    attachmentModel: AttachmentModel,
) {
    // This is checked before any idempotence state is read or saved, so a missing device id aborts
    // without touching the stored record.
    val deviceId = repository.idempotenceManager.getDeviceId()?.encodeDeviceId()
        ?: throw RuntimeException("Empty deviceId.")
    val idempotenceInfo = repository.idempotenceRepository.getIdempotence("CLA_SKUP_DOC")
    val requestId = repository.idempotenceManager.getRequestId(idempotenceInfo.prevRequestId, idempotenceInfo.callerId)

    // A null result throws instead of emitting Failure, so the exception reaches whoever collects
    // the flow.
    val previousRequestId = idempotenceInfo.getPreviousRequestId(repository.idempotenceManager)
        ?: throw Exception("Empty previousRequestId.")

    // The callback stores the updated attachment counter on the repository
    val claimResourceGID = repository.idempotenceManager.getOperationResourceGID(
        "7DCA",
        idempotenceInfo.prevOperationSPOGID,
        repository.attemptCount
    ) { repository.attemptCount = it }
    // The record is saved before the request is sent, so the new request id and operation GID are
    // kept even when the call fails or throws.
    repository.idempotenceRepository.saveIdempotenceInfo(
        idempotenceInfo,
        requestId,
        claimResourceGID.operationSpoGid
    )

    // ISO_OFFSET_DATE_TIME can only format a value that carries a zone offset, so now() must
    // supply one or formatting throws.
    val date = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(repository.timeRepository.now())
    val apiResponse = repository.spoApiClaSkup.claimDocuments(
        deviceId,
        RequestIdFormatter.format(requestId),
        previousRequestId,
        ClaimDocumentsRequest(
            attachmentGuid,
            attachmentModel.content,
            null,
            documentName = attachmentModel.name,
            documentType = "ZALACZNI",
            operationResourceGID = OperationResourceGID(
                claimResourceGID.operationSpoGid,
                claimResourceGID.prevOperationSpoGid
            ),
            saveTime = date
        )
    )
    // A successful response emits only the shared Pending instance, not a final result. A failed
    // one emits Failure with the response message.
    if (apiResponse.isSuccessful()) emit(SubmitResult.Pending.instance)
    else emit(
        SubmitResult.Failure(Exception("updateAttachment error: ${apiResponse.message()}"))
    )
}

/** The flow body that sends one attachment of a claim. */
suspend fun FlowCollector<SubmitResult>.sendClaimAttachment(
    repository: UpdateClaimRepository,
    attachmentGuid: Int,
    attachmentModel: AttachmentModel,
) = updateAttachment(repository, attachmentGuid, attachmentModel)
