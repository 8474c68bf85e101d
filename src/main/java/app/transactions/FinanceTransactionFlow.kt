/*
 * Turns each (trips, sale transactions) pair from an upstream flow into a UiState.Success holding
 * a transaction list. Collecting FinanceTransactionFlow delegates to a private collector. For each
 * pair, the collector drops cancelled trips and trips outside the filter's date range. It splits
 * the sales into basket sales and detailed sales, then attaches detailed sales to trips by payment
 * transaction id. The unmatched sales, the matched trips and the basket sales are passed to
 * buildTransactionItems, and its result is emitted downstream.
 */
package app.transactions

import app.matching.MatchedTrip
import app.model2.UiState
import app.transactions.filter.FilterEvents
import app.transactions2.Transaction
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response.SaleTransactionResourceV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET

class FinanceTransactionFlow(
    private val flow: Flow<Pair<List<SPOTripOfPassengerGET?>?, List<SaleTransactionResourceV3>>>,
    private val useCase: TransactionListMapper,
    private val request: FilterEvents.FilterCriteria,
) : Flow<UiState.Success<List<Transaction>>> {
    override suspend fun collect(collector: FlowCollector<UiState.Success<List<Transaction>>>) =
        flow.collect(FinanceTransactionCollector(collector, useCase, request))

    private class FinanceTransactionCollector(
        private val downstream: FlowCollector<UiState.Success<List<Transaction>>>,
        private val useCase: TransactionListMapper,
        private val request: FilterEvents.FilterCriteria,
    ) : FlowCollector<Pair<List<SPOTripOfPassengerGET?>?, List<SaleTransactionResourceV3>>> {

        // True when this moment lies before `from` or after `to`.
        private fun OffsetDateTime.isOutside(from: OffsetDateTime?, to: OffsetDateTime?): Boolean {
            val local = this
            // Epoch seconds are compared, so offsets don't matter and both bounds are inclusive.
            return if (from != null && to != null) {
                from.toEpochSecond() > local.toEpochSecond() || to.toEpochSecond() < local.toEpochSecond()
            } else if (from != null) {
                from.toEpochSecond() > local.toEpochSecond()
            } else {
                // With neither bound set, nothing is outside.
                to != null && to.toEpochSecond() < local.toEpochSecond()
            }
        }

        override suspend fun emit(value: Pair<List<SPOTripOfPassengerGET?>?, List<SaleTransactionResourceV3>>) {

            // An unparsable date becomes null, so that bound is not applied; a parsed start is
            // moved to the start of its day.
            val dateFrom = request.dateFrom?.let {
                try { OffsetDateTime.parse(it) } catch (e: Exception) { null }
            }?.let {
                useCase.resourceProvider.startOfDay(it)
            }
            val dateTo = request.dateTo?.let {
                try { OffsetDateTime.parse(it) } catch (e: Exception) { null }
            }?.let {
                // The end bound is widened to 23:59:59 of its local date in the provider's current
                // zone, so the whole final day is included.
                it.toLocalDateTime().toLocalDate().atTime(23, 59, 59)
                    .atZone(useCase.resourceProvider.currentZone).toOffsetDateTime()
            }

            val filteredFinance = value.first
                ?.filterNot { it?.tripStatus == "Canceled" }
                ?.filterNot {
                    // A trip is dropped when its start time is missing or unparsable, or when it
                    // falls outside the range.
                    val startDate = it?.startDateTime?.let { date ->
                        try { OffsetDateTime.parse(date) } catch (e: Exception) { null }
                    }
                    val isOutside = startDate?.isOutside(
                        dateFrom, dateTo)
                    startDate == null || isOutside != null && isOutside
                }

            val txDetailed = value.second.filter {
                // Sales that are not baskets but have contract type "0" end up in neither list.
                it.detailTransType != "Basket" && it.contractForTransaction?.contractType != "0"
            }

            val serviceTx = value.second.filter {
                it.detailTransType == "Basket"
            }

            val unmatchedTx = txDetailed.toMutableList()

            val matchedFinance = mutableListOf<MatchedTrip>()
            if (filteredFinance.isNullOrEmpty()) {
                // This result is not used; the items are built again below.
                UiState.Success(useCase.buildTransactionItems(txDetailed, matchedFinance.toList(), null))
            } else {
                // Trip order is kept. Example: trips A (pay id 7) and B (no id) with sales s1 (7)
                // and s2 (9) give A with [s1], B with [], and s2 left unmatched.
                filteredFinance.forEach { tx ->
                    if (tx?.paymentTransactionId != null) {
                        val txByFinanceId = mutableListOf<SaleTransactionResourceV3>()
                        // Matching scans txDetailed, so a sale can join several trips that share a
                        // payment id.
                        txDetailed.filter { it.financeSaleTransData?.payTransId == tx.paymentTransactionId }
                            .forEach {
                                txByFinanceId.add(it)
                                unmatchedTx.remove(it)
                            }
                        matchedFinance
                            .add(MatchedTrip(tx, txByFinanceId))
                    } else
                        matchedFinance
                            .add(MatchedTrip(tx, listOf()))
                }
            }

            // When no trip survived filtering, every detailed sale is passed as unmatched.
            val items = useCase.buildTransactionItems(unmatchedTx.toList(), matchedFinance.toList(), serviceTx)
            downstream.emit(
                UiState.Success(
                    items
                )
            )
        }
    }
}
