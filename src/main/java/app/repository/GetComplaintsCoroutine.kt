/*
 * Pages through an account's complaints, flattening each page's embedded list into one list
 * emitted after the last page.
 */
package app.repository

import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.SPOComplaintGet

internal fun ClaimRepository.getComplaints(filterId: Int) =
		kotlinx.coroutines.flow.flow<List<SPOComplaintGet>> {
			var complaints = mutableListOf<SPOComplaintGet>()
			var page = 1
			do {
				val response = spoApiCsg.getComplaints(pageNumber = page, clientAccountId = filterId)
				page += 1
				response.body()?._embedded?.sPOComplaintGetList?.let { complaints.addAll(it) }
				// Without page info the loop stops after page 1, and a failed response also ends
				// it.
				val pages = response.body()?.page?.totalPages ?: 1
			} while (page <= pages && response.isSuccessful)
			emit(complaints)
		}
