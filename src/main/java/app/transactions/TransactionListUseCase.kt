package app.transactions

import app.dates.DateUtils2
import app.logarchive.TimeRepository
import app.model2.UiState
import app.transactions.filter.FilterEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import sale.repository.SaleTransactionsRepository
import sale.repository.otherTransactionsOnlyValidationsCoroutine
import welvinia.OtherTransactionItem

/**
 * The non-financial list (check-ins, check-outs and validations) of one date window, for the
 * WelviNia tab: every page of the passenger's validations between the two ISO dates, turned into
 * rows with day headers by [WelviNiaValidationFlow]. [authStore] parses and formats the event
 * dates, [clock] tells which day is today.
 */
class TransactionListUseCase(
    @JvmField val transactionRepository: SaleTransactionsRepository,
    @JvmField val authStore: DateUtils2,
    @JvmField val clock: TimeRepository,
) {

    /**
     * dateFrom and dateTo are ISO offset date-times ("yyyy-MM-dd'T'HH:mm:ssXXX"); a null dateTo
     * leaves the window open towards now. The filter's non-financial type narrows the validation
     * type.
     */
    fun fetchTransactions(
        filter: FilterEvents.FilterCriteria?,
        dateFrom: String?,
        dateTo: String?,
    ): Flow<UiState.Success<List<OtherTransactionItem>>> =
        WelviNiaValidationFlow(
            validations(filter, dateFrom, dateTo).flowOn(transactionRepository.dispatcher),
            this,
        )

    private fun validations(
        filter: FilterEvents.FilterCriteria?,
        dateFrom: String?,
        dateTo: String?,
    ): Flow<List<ValidationsResponse.Embedded.SPOValidationV2GET?>?> = flow {
        otherTransactionsOnlyValidationsCoroutine(transactionRepository, "ge=$dateFrom", dateTo?.let { "le=$it" }, filter)
    }
}
