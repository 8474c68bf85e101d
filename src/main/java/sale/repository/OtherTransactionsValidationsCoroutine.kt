/*
 * Gathers the validations of one type and account across every result page, then emits them as one
 * flat list. Each page comes from its own retried flow, and the shared page, pages and stop values
 * decide whether another is requested.
 */
package sale.repository

import sale.repository.SaleTransactionsRepository as TransactionRepository
import app.transactions.filter.FilterEvents.FilterCriteria
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse

internal suspend fun FlowCollector<List<ValidationsResponse.Embedded.SPOValidationV2GET>>.otherTransactionsOnlyValidationsCoroutine(
    transactionRepository: TransactionRepository,
    type: String,
    accountNumber: String?,
    filterSettings: FilterCriteria?
) {
    var page = 1
    var pages = 1
    var stop = false
    val tempSpoValidationV2GETs = mutableListOf<ValidationsResponse?>()
    // Fetches page after page until the last one, a null response or an error
    do {
        transactionRepository.cicoRepository.getValidations(
            type,
            accountNumber,
            filterSettings?.nonTrsType?.validationType,
            page
        ).onEach {
            page++
            pages = it?.page?.totalPages ?: 1
            stop = it == null
            tempSpoValidationV2GETs.add(it)
        }.simpleRetryWithHandler().catch {
            // If an error survives the retry, paging stops, but the pages already gathered are
            // still emitted.
            stop = true
        }.collect()
    } while (page <= pages && !stop)
    emit(tempSpoValidationV2GETs
        .mapNotNull {
            it?._embedded?.sPOValidationV2GETList
        }
        .flatten().filterNotNull())
}
