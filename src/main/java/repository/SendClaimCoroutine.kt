package repository

import app.claim.model.ClaimRequest2
import app.repository.ClaimRepository
import app.repository.sendClaim
import kotlinx.coroutines.flow.Flow
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId

/**
 * Sends one new claim through the claim API of [claimStateHolder] (see ClaimRepository.sendClaim):
 * the flow emits whether the call succeeded; a missing device id, previous request id
 * ([messageSignature]) or request id throws before anything is sent.
 */
class SendClaimCoroutine(
    private val deviceId: String?,
    private val messageSignature: String?,
    private val requestId: RequestId,
    private val claimStateHolder: ClaimRepository,
    private val request: ClaimRequest2?,
) {
    /** The send as a cold flow; each collection sends the claim once. */
    fun asFlow(): Flow<Boolean> = claimStateHolder.sendClaim(deviceId, messageSignature, requestId, request)
}
