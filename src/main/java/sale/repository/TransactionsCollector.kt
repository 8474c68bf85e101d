/*
 * Loads the sale transactions that match the filter criteria, fills in their contract descriptions
 * from locally stored contract data and emits the result as one list. Results are cached in the
 * repository's saleTransactions, and later calls reuse them unless refresh is set. Pages are
 * fetched until the reported total is reached or a request fails. Only bodies that contain
 * embedded transactions add to the result.
 */
package sale.repository

import sale.repository.SaleTransactionsRepository as TransactionRepository
import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import app.transactions.filter.FilterEvents
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import retrofit2.Response as ApiResponse
import pl.fenteto.module.network.models.mmm.TrsFilterConfig
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response

class TransactionsCollector internal constructor(
    private val filter: FilterEvents.FilterCriteria?,
    private val refresh: Boolean,
    private val repository: TransactionRepository,
    private val pageSize: Int?,
) {

    suspend fun collect(
        collector: FlowCollector<List<TransactionsV3Response.SaleTransactionResourceV3>>,
    ) {
        val trsType: TrsFilterConfig? = filter?.trsType
        // A trip transaction type emits an empty list at once, without making a request or
        // touching the cache.
        if (trsType?.trip == true) {
            collector.emit(emptyList())
            return
        }
        // An empty cache counts as no cache, so an earlier empty result is fetched again even when
        // refresh is false.
        if (!refresh && repository.saleTransactions.isNotEmpty()) {
            collector.emit(repository.saleTransactions)
            return
        }
        val requests: MutableList<ApiResponse<TransactionsV3Response>> = mutableListOf()
        var totalPages = 1
        var page = 1
        // Fetches page after page until the last one or the first failed response.
        do {
            // The client account ID is fetched again before every page request.
            val xClientId: Int? = repository.userAccountRepository.fetchClientAccountId()
            val response: ApiResponse<TransactionsV3Response> =
                repository.spoApiTrs.transactionsV3(
                    page, null, null, xClientId, null, null, null, null, null, null, null,
                    repository.nullIfEmpty(trsType?.contractType),
                    null, null,
                    repository.nullIfEmpty(filter?.carrier), null,
                    repository.nullIfEmpty(trsType?.saleType),
                    null, null,
                    repository.nullIfEmpty(filter?.status), null,
                    repository.formatAmount(filter?.priceFrom, "ge="),
                    repository.formatAmount(filter?.priceTo, "le="),
                    repository.formatSaleDate(filter?.dateFrom, "ge=", null, true, null),
                    repository.formatSaleDate(filter?.dateTo, "le=", pageSize ?: 1, null, true),
                    null, null, repository.sortOrder,
                )
            requests.add(response).also { page += 1 }
            // A missing body or missing page info sets the total to 1. Because page has already
            // been advanced to 2, the loop stops after this response.
            totalPages = response.body?.page?.totalPages ?: 1
        } while (page <= totalPages && response.isSuccessful)
        val embeds: MutableList<List<TransactionsV3Response.SaleTransactionResourceV3>> =
            mutableListOf()
        val iterator: Iterator<ApiResponse<TransactionsV3Response>> = requests.iterator()
        while (iterator.hasNext()) {
            val list: List<TransactionsV3Response.SaleTransactionResourceV3>? =
                iterator.next().body?.embedded?.saleTransactionResourceV3List
            // Responses without embedded transactions, including failed ones, add nothing, so a
            // failed later page leaves only the items from earlier pages.
            if (list != null) {
                embeds.add(list)
            }
        }
        val flattened: List<TransactionsV3Response.SaleTransactionResourceV3> =
            embeds.flatten()
        val results = mutableListOf<TransactionsV3Response.SaleTransactionResourceV3>()
        // Completes each transaction's contract with the descriptions of its current version.
        for (item: TransactionsV3Response.SaleTransactionResourceV3 in flattened) {
            val contract: TransactionsV3Response.ContractForTransaction? =
                item.contractForTransaction
            if (contract == null) {
                results.add(item)
                continue
            }
            val contractId = contract.contractId
            val matches: List<ContractWithDepends> =
                ContractFilterFlow(
                    repository.productRepository.saleDao.getContractWithDependsFlow(contractId),
                    repository.productRepository,
                ).firstOrNull().orEmpty()
            // Only the first matching contract's version number is used. With no match, or no
            // descriptions for that version, the transaction is kept unchanged.
            val versionNumber: Int? = matches.firstOrNull()?.versionNumber
            val salesPage: ContractDescriptions? =
                if (versionNumber == null) {
                    null
                } else {
                    repository.productRepository.getSalesPage(contractId, versionNumber)
                }
            if (salesPage == null) {
                results.add(item)
            } else {
                results.add(
                    item.copy(
                        contractForTransaction = contract.copy(
                            contractFullDescription = salesPage.fullDescription,
                            saleProductDescr = salesPage.description,
                        ),
                    ),
                )
            }
        }
        // The completed list replaces the cache before it is emitted, even when a page request
        // failed.
        repository.saleTransactions = results
        collector.emit(repository.saleTransactions)
    }
}
