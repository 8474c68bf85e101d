/*
 * Gathers documents for several claims into one list that is emitted once, making one request per
 * id in order.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsResponse

internal fun ClaimRepository.getClaimDocuments(claimIds: List<Int>): Flow<List<ClaimDocumentsResponse>> =
		kotlinx.coroutines.flow.flow {
			val claimDocuments = mutableListOf<ClaimDocumentsResponse>()
			for (claimId in claimIds) {
				// first() takes the single emission, and null bodies are skipped, so the list can
				// be shorter than claimIds.
				getClaimDocument(claimId).first()?.let {
					claimDocuments.add(it)
				}
			}
			emit(claimDocuments)
		}
