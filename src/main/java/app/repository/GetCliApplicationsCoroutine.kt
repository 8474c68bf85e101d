/*
 * Pages through client applications from page 1 and keeps each page's whole response body in a
 * list that is emitted once, after the loop ends.
 */
package app.repository

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications.ClientApplicationsResponse

internal fun ClaimRepository.getCliApplications(typeId: Int, query: String?) =
		kotlinx.coroutines.flow.flow {
			var applications = mutableListOf<ClientApplicationsResponse>()
			var page = 1
			do {
				val response = spoApiCli.getClientApplicationsV1(pageNumber = page, clientAccountId = typeId, applicationType = query)
				page += 1
				val tmp = response.body()
				// Missing page info counts as one page. For example, totalPages 3 requests pages
				// 1, 2 and 3, and an unsuccessful response stops the loop early.
				val pages = response.body()?.page?.totalPages ?: 1
				tmp?.let { applications.add(it) }
			} while (page <= pages && response.isSuccessful)
			emit(applications)
		}
