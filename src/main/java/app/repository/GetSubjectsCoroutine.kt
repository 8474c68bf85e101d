/*
 * Fetches up to 100 hierarchical claim types in one request, throws if it fails, and emits only
 * the types marked active.
 */
package app.repository

import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.SpoClaimType

internal fun ClaimRepository.getSubjects() = flow {
		val response =
				spoApiCla.getClaimTypes(
						template = null,
						hierarchical = true,
						page = 1,
						size = 100
				)
		if (!response.isSuccessful) {
			throw Exception("Response not successful")
		} else {
			// A missing embedded list emits nothing, so collectors see an empty flow rather than
			// an empty list.
			response.body()?._embedded?.spoClaimTypeList?.let {
				val items = mutableListOf<SpoClaimType>()
				it.forEach { item ->
					if (item.isActive == true) {
						items.add(item)
					}
				}
				emit(items)
			}
		}
	}
