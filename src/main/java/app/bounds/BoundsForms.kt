package app.bounds

import app.transactions.filter.FilterEvents.FilterCriteria
import pl.fenteto.module.network.models.mmm.TrsFilterConfig

/** The 30-day steps the Finance list goes back from its newest date. */
val financeMonthsRange: LongRange get() = DefaultRange.RANGE

/** The 30-day steps the non-financial list goes back from its newest date. */
val welviNiaMonthsRange: LongRange get() = FallbackRange.RANGE

/** The same criteria over another date range (dates as "dd.MM.yyyy"). */
fun FilterCriteria.copy(dateFrom: String?, dateTo: String?): FilterCriteria =
    FilterCriteria.`copy$default`(this, dateFrom, dateTo)

/** Criteria of a finance type and a date range only: no carrier, status or prices. */
fun FilterCriteria(trsType: TrsFilterConfig?, dateFrom: String?, dateTo: String?): FilterCriteria =
    FilterCriteria(trsType, null, "", "", dateFrom, dateTo, null, null)
