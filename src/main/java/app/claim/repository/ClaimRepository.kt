package app.claim.repository

import app.claim.model.AttachmentModel
import app.repository.UpdateClaimRepository
import app.repository.UpdateClaimRepository.SubmitResult
import app.repository.sendClaimAttachment
import app.repository.sendClaimContentUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest

/**
 * The calls that add to a claim already sent (more text, an attachment), as flows of
 * [ClaimResult]. The requests themselves go through [operations], which keeps the idempotence
 * state; each flow runs on its dispatcher.
 */
class ClaimRepository(private val operations: UpdateClaimRepository) {

    /** The outcome of one call: accepted, or refused with the reason. */
    sealed class ClaimResult {
        object Success : ClaimResult()

        class Error(val error: Throwable) : ClaimResult()
    }

    /** Sends [request] (the claim's new content) and emits its outcome. */
    fun updateClaim(request: ClaimOperationsRequest): Flow<ClaimResult> =
        flow<SubmitResult> { sendClaimContentUpdate(operations, request) }
            .map { it.toClaimResult() }
            .flowOn(operations.scope)

    /** Sends [attachment] as a document of claim [claimId] and emits its outcome. */
    fun addAttachment(claimId: Int, attachment: AttachmentModel): Flow<ClaimResult> =
        flow<SubmitResult> { sendClaimAttachment(operations, claimId, attachment) }
            .map { it.toClaimResult() }
            .flowOn(operations.scope)

    /** The send flows emit Pending once the server took the request and Failure when it refused. */
    private fun SubmitResult.toClaimResult(): ClaimResult =
        if (this is SubmitResult.Failure) ClaimResult.Error(error) else ClaimResult.Success
}
