/*
 * Downloads every page of contracts changed since the stored sync time and hands all the responses
 * to the collector as one list. The sync time is kept in the store manager under a single key. It
 * is read before the first request and rewritten only after a run in which every page succeeded.
 */
package sale.repository

import app.dates.formatDate
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response as ApiResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ContractsWithDependsResponseV3

class ContractsWithDependsFlow internal constructor(
    private val repository: ProductRepository,
) {

    suspend fun collect(collector: FlowCollector<List<ApiResponse<*>>>) {
        // Without a stored sync time, changes from the last two years are requested.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = repository.timeRepositoryDelegate.now()
        calendar.add(1, -2)
        val lastSync: String = repository.storeManager.getStringOrDefault(
            "CWD_LAST_SYNC_KEY",
            repository.saleSettings.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", calendar.time),
        )
        repository.logRepository.debug("contractsWithDepends() lastSync: $lastSync", null)
        val responses: MutableList<ApiResponse<*>> = mutableListOf()
        var totalPages = 1
        var page = 1
        // Pages are requested from 1 up to the total reported by the latest body; with totalPages
        // 3 this asks for pages 1, 2 and 3. A failed response, or one without page info, is still
        // added and ends the loop.
        do {
            val response: ApiResponse<ContractsWithDependsResponseV3> =
                repository.spoApiTar.getContractsWithDependsV3(
                    lastSync, page, null, null, null, "MobileAp",
                )
            page++
            totalPages =
                response.body?.page?.totalPages ?: 1
            responses.add(response)
        } while (page <= totalPages && response.isSuccessful)
        // When every page succeeded, the next run will request changes since this moment.
        if (responses.all { it.isSuccessful }) {
            repository.storeManager.putValue("CWD_LAST_SYNC_KEY",
                repository.saleSettings.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                    repository.timeRepositoryDelegate.now(),
                ),
            )
        }
        collector.emit(responses)
    }
}
