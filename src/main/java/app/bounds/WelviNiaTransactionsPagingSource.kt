/*
 * Pages transaction lists by date window for the `TransactionListUseCase` source, newest window
 * first. Boundaries are built once on the first load, walking back in 30-day steps from the filter
 * end date (or now) to its start date. Each load maps its key to a from/to window and fetches
 * through `fetchTransactions`, passing no transaction type flag. When a filter is given, its copy
 * keeps the page's end date unchanged. Without a filter, new criteria are built with the end date
 * one day earlier.
 */
package app.bounds

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.logarchive.TimeRepository
import app.model2.UiState
import app.transactions.TransactionListUseCase
import app.transactions.filter.FilterEvents.FilterCriteria
import kotlinx.coroutines.flow.firstOrNull
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class WelviNiaTransactionsPagingSource(
    private val filter: FilterCriteria?,
    private val timeRepository: TimeRepository,
    private var welviNiaTransactionUseCase: TransactionListUseCase
) : PagingSource<Int, Any>() {

    private val dateBoundaries = mutableListOf<OffsetDateTime>()

    /**
     * Returning null makes a refresh start again from key 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            buildDateBoundaries()
            val data = mutableListOf<Any>()

            // Key k reads `dateBoundaries[k]` and `[k - 1]`. `nextKey` below keeps k under the
            // list size.
            val position = params.key ?: 1
            val dateFrom: OffsetDateTime = if (position == 1) {
                dateBoundaries[1]
            } else {
                dateBoundaries[position]
            }.withHour(0)
                .withMinute(0)
                .withSecond(0)

            // An open first page when no end date is set, else it ends on that date; later upper
            // bounds are the day before the newer boundary. Each upper bound is at 23:59:59.
            val dateTo = if (position == 1) {
                if (filter?.dateTo.isNullOrEmpty()) null else dateBoundaries[position - 1]
            } else {
                dateBoundaries[position - 1].minusDays(1)
            }?.withHour(23)
                ?.withMinute(59)
                ?.withSecond(59)

            val uiFilter = filter?.copy(
                dateFrom = dateFrom.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                dateTo = dateTo?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            ) ?: FilterCriteria(
                trsType = null,
                dateFrom = dateFrom.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                dateTo = dateTo?.minusDays(1)?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            )

            val uiDateFrom = dateFrom.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
            val uiDateTo = dateTo?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))

            // Only the first value of the flow is awaited. Null data leaves the page empty. A
            // non-Success state throws on the cast and becomes `LoadResult.Error`.
            val flow = welviNiaTransactionUseCase.fetchTransactions(uiFilter, uiDateFrom, uiDateTo)

            (flow.firstOrNull() as UiState.Success<List<Any>?>?)?.data?.let {
                data.addAll(it)
            }

            // `prevKey` is null, so pages are only appended. Loading stops once the oldest
            // boundary has served as a lower bound.
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (position < dateBoundaries.size - 1) position + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun buildDateBoundaries() {
        // The guard keeps later loads from rebuilding or extending the shared list.
        if (dateBoundaries.isEmpty()) {
            val now: OffsetDateTime =
                if (!filter?.dateTo.isNullOrEmpty()) {
                    timeRepository.parseDotDate(filter?.dateTo ?: "")
                } else {
                    timeRepository.nowOffsetDateTime()
                }

            val startOfTimes = if (!filter?.dateFrom.isNullOrEmpty()) {
                timeRepository.parseDotDate(filter?.dateFrom ?: "")
            } else {
                null
            }

            dateBoundaries.add(now)

            // Each step moves the boundary back by 30 days, stopping at the filter's start date
            for (i in welviNiaMonthsRange) {
                val dateBefore = now.minusDays(i * 30L)
                // Crossing the start date adds the start itself as the last boundary and ends the
                // walk. The oldest page therefore begins exactly on that date.
                if (startOfTimes != null && dateBefore < startOfTimes) {
                    dateBoundaries.add(startOfTimes)
                    return
                }
                dateBoundaries.add(now.minusDays(i * 30L))
            }
        }
    }
}
