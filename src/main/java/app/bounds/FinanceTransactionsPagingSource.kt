/*
 * Pages transaction lists by date window, newest window first, each window fetched in one load. On
 * the first load `buildDateBoundaries` fills `dateBoundaries` once for this instance, starting
 * from the filter's end date (or now) and stepping back 30 days at a time. `load` turns a page key
 * into a from/to window and rewrites the filter with those dates. It passes the filter, two offset
 * timestamps and a transaction type flag to the mapper's flow. It returns the first emitted list
 * as one page. Paging only moves forward, and a refresh restarts at key 1.
 */
package app.bounds

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.logarchive.TimeRepository
import app.model2.UiState
import app.transactions.TransactionListMapper
import app.transactions.filter.FilterEvents.FilterCriteria
import kotlinx.coroutines.flow.firstOrNull
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class FinanceTransactionsPagingSource(
    private val filter: FilterCriteria?,
    private val timeRepository: TimeRepository,
    private var financeTransactionUseCase: TransactionListMapper
) : PagingSource<Int, Any>() {

    /**
     * Newest first: index 0 is the end point, and each later entry is an earlier boundary. Key n
     * covers `dateBoundaries[n]` up to `dateBoundaries[n - 1]`.
     */
    private val dateBoundaries = mutableListOf<OffsetDateTime>()

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            buildDateBoundaries()
            val data = mutableListOf<Any>()

            // The initial load gives a null key, which becomes 1. With fewer than two boundaries
            // the index below throws, and the catch turns that into an error result.
            val position = params.key ?: 1
            // Example: boundaries [31 Jan, 1 Jan] give page 1 from 1 Jan 00:00:00 to 31 Jan
            // 23:59:59 when a filter end date is set.
            val dateFrom: OffsetDateTime = if (position == 1) {
                dateBoundaries[1]
            } else {
                dateBoundaries[position]
            }.withHour(0)
                .withMinute(0)
                .withSecond(0)

            // Later pages end the day before the newer boundary, so they do not overlap the
            // previous page. Example: with [31 Jan, 1 Jan, 2 Dec], page 2 runs from 2 Dec 00:00:00
            // to 31 Dec 23:59:59.
            val dateTo = if (position == 1) {
                if (filter?.dateTo.isNullOrEmpty()) null else dateBoundaries[position - 1]
            } else {
                dateBoundaries[position - 1].minusDays(1)
            }?.withHour(23)
                ?.withMinute(59)
                ?.withSecond(59)

            // Only set when a transaction type is chosen that is not a trip
            val trsType = if (filter?.trsType != null && (filter.trsType?.trip == false || filter.trsType?.trip == null)) {
                true
            } else null

            // One day less, since TransactionsCollector asks for sales up to the end of the day
            // after the criteria end date.
            val uiFilter = filter?.copy(
                dateFrom = dateFrom.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                dateTo = dateTo?.minusDays(1)?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            ) ?: FilterCriteria(
                trsType = null,
                dateFrom = dateFrom.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                dateTo = dateTo?.minusDays(1)?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            )

            val uiDateFrom = dateFrom.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
            val uiDateTo = dateTo?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))

            // Only the first emission is used. A null value or null data gives an empty page. A
            // value that is not `UiState.Success` fails the cast and ends in `LoadResult.Error`.
            val flow = financeTransactionUseCase.createTripOfPassengerFlow(uiFilter, uiDateFrom, uiDateTo, trsType)

            (flow.firstOrNull() as UiState.Success<List<Any>?>?)?.data?.let {
                data.addAll(it)
            }

            // The last boundary is only ever a lower bound, so no key past `size - 1` is issued.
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
            for (i in financeMonthsRange) {
                val dateBefore = now.minusDays(i * 30L)
                // Example: with end 31 Jan and start 15 Jan, a 30-day step lands on 1 Jan, which
                // is before the start. The list becomes [31 Jan, 15 Jan], giving one page.
                if (startOfTimes != null && dateBefore < startOfTimes) {
                    dateBoundaries.add(startOfTimes)
                    return
                }
                dateBoundaries.add(now.minusDays(i * 30L))
            }
        }
    }
}
