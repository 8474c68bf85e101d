package app.transactions

import app.ixmenix.ListItem
import app.ixmenix.ListItemType
import app.logarchive.TimeRepository
import app.matching.MatchedTrip
import app.model2.UiState
import app.transactions.filter.FilterEvents
import app.transactions2.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response.SaleTransactionResourceV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import sale.repository.SaleTransactionsRepository
import sale.repository.transactionsFlow
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The financial list of one date window, for the Finance tab: the passenger's trips since the
 * window's start and the sale transactions of the filter, paired by payment transaction
 * ([FinanceTransactionFlow]) and turned into rows with a header for each day.
 */
class TransactionListMapper(
    @JvmField val transactionRepository: SaleTransactionsRepository,
    @JvmField val ciCoRepository: CiCoRepository,
    @JvmField val resourceProvider: TimeRepository,
) {

    /**
     * filter carries the dates as "dd.MM.yyyy" (for the sale-transaction query); dateFrom and
     * dateTo are the same window as ISO offset date-times, used for the trips. onlySales is set
     * when a non-trip transaction type is chosen: then no trips are fetched.
     */
    fun createTripOfPassengerFlow(
        filter: FilterEvents.FilterCriteria,
        dateFrom: String,
        dateTo: String?,
        onlySales: Boolean?,
    ): Flow<UiState.Success<List<Transaction>>> {
        val trips: Flow<List<SPOTripOfPassengerGET?>?> = if (onlySales == true) {
            flowOf(null)
        } else {
            ciCoRepository.getTripOfPassenger(startTime = "ge=$dateFrom", channel = SALE_CHANNEL, pageable = true)
        }
        val sales = transactionsFlow(filter, true, transactionRepository)
        val isoFilter = FilterEvents.FilterCriteria(
            filter.trsType, filter.nonTrsType, filter.carrier, filter.status,
            dateFrom, dateTo, filter.priceFrom, filter.priceTo,
        )
        return FinanceTransactionFlow(
            trips.combine(sales) { t, s -> Pair(t, s) }.flowOn(transactionRepository.dispatcher),
            this,
            isoFilter,
        )
    }

    /**
     * Rows of the Finance tab, newest first: a trip (type 1) for each matched trip, carrying the
     * ids of the transactions that paid it, and a sale (type 0) for each other transaction and
     * each basket item. Each day starts with a header row.
     */
    fun buildTransactionItems(
        transactions: List<SaleTransactionResourceV3>,
        trips: List<MatchedTrip>,
        basketItems: List<SaleTransactionResourceV3>?,
    ): List<Transaction> {
        val dated = mutableListOf<Pair<OffsetDateTime?, Transaction>>()
        transactions.forEach { dated += parse(it.saleDate) to saleItem(it) }
        basketItems?.forEach { dated += parse(it.saleDate) to saleItem(it) }
        trips.forEach { dated += parse(it.spoTrip?.startDateTime) to tripItem(it) }
        dated.sortByDescending { it.first?.toEpochSecond() ?: Long.MIN_VALUE }

        val today = resourceProvider.nowOffsetDateTime().toLocalDate()
        val rows = mutableListOf<Transaction>()
        var lastDay: java.time.LocalDate? = null
        var first = true
        dated.forEach { (date, item) ->
            val day = date?.toLocalDate()
            if (first || day != lastDay) {
                rows += header(day, today)
                lastDay = day
                first = false
            }
            rows += item
        }
        @Suppress("UNCHECKED_CAST")
        return ListItem.ListBackgrounds.assignBackgrounds(rows) as List<Transaction>
    }

    private fun header(day: java.time.LocalDate?, today: java.time.LocalDate): Transaction {
        val isToday = day == today
        return Transaction(
            null, 0, 0,
            if (isToday || day == null) null else day.format(DAY_FORMAT),
            if (isToday) R.string.transaction_header_today else null,
            null, null, null, null, null, null, null, null,
            emptyList(), emptyList(), ListItemType.HEADER, null,
            null, null, null, null, null, null,
        )
    }

    private fun saleItem(tx: SaleTransactionResourceV3): Transaction {
        val saleDate = parse(tx.saleDate)
        val tickets = tx.articles.orEmpty().map { article ->
            Transaction.Ticket(
                article.productDefinitionId, tx.companyId, null, article.productDescription,
                1, article.pgid, article.salePrice, tx.transactionUniqueIdentifier,
            )
        }
        val name = tx.contractForTransaction?.saleProductDescr
            ?: tx.articles?.firstOrNull()?.productDescription
            ?: tx.contractClassDescription
        return Transaction(
            tx.saleTransactionId, 0, R.drawable.ic_ewallet, name,
            if (name == null) R.string.transaction_item_sale else null,
            tx.amount, null,
            saleDate?.format(TIME_FORMAT), tx.saleDate, null,
            tx.operatorDescription, tx.notes, tx.saleReference,
            emptyList(), tickets, ListItemType.ITEM, null,
            null, tx.financeSaleTransData?.transStatus, tx.saleType,
            tx.validTo?.let { parse(it)?.format(VALIDITY_FORMAT) ?: it }, null, tx.undoCount,
        )
    }

    private fun tripItem(matched: MatchedTrip): Transaction {
        val trip = matched.spoTrip
        val settledCost = trip?.costOfTrip?.filterNotNull()?.sumOf { it.amount ?: 0 }
        val paid = matched.transactions.sumOf { it.amount ?: 0 }
        val closed = trip?.closingDateTime != null
        // An open trip only has an amount blocked on the account: it shows as an estimate.
        val cost = when {
            matched.transactions.isNotEmpty() -> paid
            closed -> settledCost
            else -> trip?.blockedAmount ?: settledCost
        }
        val validations = trip?.validations.orEmpty().filterNotNull().map {
            Transaction.ValidationPair.Validation(
                it.lineCode, it.transportMeanCode, it.stopId, it.stopDescription,
                it.eventDate, it.deviceForValidation?.deviceTypeName, it.transactionUniqueIdentifier,
            )
        }
        // Validations are paired in the order they were made: check-in with the check-out after it.
        val pairs = validations.chunked(2).map { Transaction.ValidationPair(it[0], it.getOrNull(1)) }
        val tickets = matched.transactions.flatMap { tx ->
            tx.articles.orEmpty().map { article ->
                Transaction.Ticket(
                    article.productDefinitionId, tx.companyId, null, article.productDescription,
                    1, article.pgid, article.salePrice, tx.transactionUniqueIdentifier,
                )
            }
        }
        return Transaction(
            trip?.tripId ?: trip?.paymentTransactionId, 1, R.drawable.ic_trip_infinity, null,
            R.string.transaction_item_trip, cost, null,
            parse(trip?.startDateTime)?.format(TIME_FORMAT), trip?.startDateTime,
            if (closed) R.string.transaction_status_settled else null,
            null, trip?.groupName, null,
            pairs, tickets, ListItemType.ITEM, null,
            matched.transactions.mapNotNull { it.saleTransactionId }, trip?.tripStatus, null,
            null, null, null,
        )
    }

    private fun parse(date: String?): OffsetDateTime? =
        date?.let { try { OffsetDateTime.parse(it) } catch (e: Exception) { null } }

    companion object {
        const val SALE_CHANNEL = "MobileAP"
        private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        private val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        private val VALIDITY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    }
}
