/*
 * Sends a claim from the view model, choosing between two backend paths by the CSG feature flag.
 * It first reads the stored idempotence record for the active flag. From that record it derives a
 * request id, a signature and an operation resource GID, and stamps the GID onto the claim.
 * Without CSG the claim goes out through SendClaimCoroutine; with CSG it is rebuilt as a
 * ComplaintRequest with converted documents and claimant data and sent through
 * SendComplaintCoroutine. Both paths report through the loading and success LiveData, and the
 * idempotence record is saved afterwards.
 */
package claim

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.claim.model.ClaimDocument
import app.claim.model.ClaimRequest2
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ClaimantRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ComplaintRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.Document
import app.repository.IdempotenceHelper
import app.repository.settingsStore
import app.logarchive.log
import repository.SendClaimCoroutine
import app.repository.SendComplaintCoroutine
import java.time.OffsetDateTime

/**
 * Suspends until the chosen send flow has been fully collected, so the idempotence record below is
 * saved only after the request has finished or failed.
 */
suspend fun ClaimViewModel.sendClaim(claim: ClaimRequest2) {

    // Each flag state reads and later writes its own idempotence record, so switching CSG on or
    // off does not reuse the other path's previous request id or GID.
    val configurationKey = when (featureManager.isCsgEnabled) {
        true -> "CSG"
        false -> "CLA"
    }
    val storedIdempotence = idempotenceRepository.getIdempotence(configurationKey)
    // The safe call leaves deviceId null when the manager returns none, and normalize runs only on
    // a non-null value.
    val deviceId = idempotenceManager.getDeviceId()?.normalize()
    // Built from the previous request id and caller id of the stored record, which is why the
    // record has to be read before this step.
    val requestId =
        idempotenceManager.getRequestId(storedIdempotence.prevRequestId, storedIdempotence.callerId)
    val messageSignature = IdempotenceHelper.buildSignature(storedIdempotence, idempotenceManager)

    // Both branches pass the same claim code and previous GID. They differ only in which counter
    // is handed over and which setter type wraps this view model, so CSG and non-CSG attempts are
    // counted apart.
    val operationResourceGID = if (featureManager.isCsgEnabled) {
        idempotenceManager.getOperationResourceGID(
            claimCode,
            storedIdempotence.prevOperationSPOGID,
            retryCount,
            CsgCounterSetter(this)
        )
    } else {
        idempotenceManager.getOperationResourceGID(
            claimCode,
            storedIdempotence.prevOperationSPOGID,
            attemptCount,
            ClaCounterSetter(this)
        )
    }

    // The copy carries the new GID into both request paths and into the final save below.
    val updatedClaim = claim.copy(operationResourceGid = operationResourceGID)

    // Without CSG the claim is sent as is; with CSG it goes out as a complaint
    if (!featureManager.isCsgEnabled) {
        // Documents are sent without their MIME type
        val documents = updatedClaim.claimDocuments?.map {
            ClaimDocument(
                documentName = it.documentName,
                content = it.content,
                operationResourceGID = it.operationResourceGID,
                documentType = it.documentType,
                mimeType = null,
            )
        }
        // Only the document list changes; every other field, including the new GID, stays as in
        // updatedClaim.
        val request = updatedClaim.copy(claimDocuments = documents)

        SendClaimCoroutine(
            deviceId = deviceId,
            messageSignature = messageSignature,
            requestId = requestId,
            claimStateHolder = claimStateHolder,
            request = request,
        ).let {
            // flowOn moves the send onto the context from claimStateHolder.settingsStore, while
            // map and catch run in the caller's context, where the LiveData values are set.
            flow(it)
                .flowOn(claimStateHolder.settingsStore)
                .map { isSuccess ->
                    isLoadingLiveData.value = false
                    // Loading is cleared before the result is published, whether the result is
                    // true or false.
                    isSuccessLiveData.value = isSuccess
                }.catch { throwable ->
                    isLoadingLiveData.value = false
                    isSuccessLiveData.value = false
                    // catch sits after map, so it also handles exceptions thrown while setting the
                    // LiveData. The error is logged and not rethrown, so the function goes on to
                    // the idempotence save.
                    logRepository.log("sendClaim() ${throwable.message}", null)
                }.collect()
        }
    } else {
        // A null document list yields an empty list, not null.
        val documents = buildList {
            // Size is the content length divided by 1000 with integer division, so 2500 characters
            // give 2 and anything under 1000 gives 0. The document name fills both the name and
            // the description.
            updatedClaim.claimDocuments?.forEach { document ->
                add(
                    Document(
                        content = document.content,
                        mimeType = document.mimeType,
                        size = document.content.length / 1000,
                        documentDescription = document.documentName,
                        documentName = document.documentName,
                        documentType = document.documentType,
                    )
                )
            }
        }

        // The claim date falls back to the current time, the phone is sent whole, not cut at the
        // first space, and clientId takes the first value from its flow.
        SendComplaintCoroutine(
            deviceId = deviceId,
            messageSignature = messageSignature,
            requestId = requestId,
            claimStateHolder = claimStateHolder,
            request = ComplaintRequest(
                claimDate = updatedClaim.claimDate
                    ?: timeRepository.formatReversedDateTime(OffsetDateTime.now()),
                claimType = updatedClaim.claimType,
                complainant = updatedClaim.claimant.let { claimant ->
                    ClaimantRequest(
                        accountNumber = claimant.accountNumber,
                        apartmentNumber = claimant.apartmentNumber,
                        clientId = userManager.userData.clientId.first(),
                        email = claimant.email,
                        idNumber = claimant.idNumber,
                        name = claimant.name,
                        phone = updatedClaim.phoneNumber,
                        postCode = claimant.postCode,
                        representative = claimant.representative,
                        street = claimant.street,
                        streetNumber = claimant.streetNumber,
                        surname = claimant.surname,
                        towne = claimant.towne,
                    )
                },
                userId = userManager.currentUserId(),
                clientExpectation = updatedClaim.clientExpectation,
                content = updatedClaim.content,
                operationSPOGID = null,
                complaintDocuments = documents,
                requestedFormOfPayment = updatedClaim.requestedFormOfPayment,
                requestedFormOfResponse = updatedClaim.requestedFormOfResponse,
                title = updatedClaim.title,
                innoKarkoEligibilityCheckResult = null,
            ),
        ).let {
            // Same collection pattern as the claim path, with the complaint result and its own log
            // tag.
            flow(it)
                .flowOn(claimStateHolder.settingsStore)
                .map { isSuccess ->
                    isLoadingLiveData.value = false
                    isSuccessLiveData.value = isSuccess
                }.catch { throwable ->
                    isLoadingLiveData.value = false
                    isSuccessLiveData.value = false
                    // As in the claim path, a failure leaves isSuccessLiveData false and execution
                    // continues to the idempotence save.
                    logRepository.log("sendComplaint() ${throwable.message}", null)
                }.collect()
        }
    }

    // Stored after sending, whether or not the request succeeded
    idempotenceRepository.saveIdempotenceInfo(
        storedIdempotence = storedIdempotence,
        requestId = requestId,
        operationResourceGID = updatedClaim.operationResourceGid.operationSpoGid
    )
}
