/*
 * Emits one claim's documents body, possibly null, whatever the response status.
 */
package app.repository

import kotlinx.coroutines.flow.flow

internal fun ClaimRepository.getClaimDocument(claimId: Int) = flow {
		val docResponse = spoApiClaSkup.getClaimDocuments(claimId)
		emit(docResponse.body())
	}
