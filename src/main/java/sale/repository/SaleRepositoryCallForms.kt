package sale.repository

import app.sale.ProfileDao
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.module.network.repository.IdempotenceRepository
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductsResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi
import retrofit2.Response
import app.transactions.filter.FilterEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response

/*
 * Calls of the sale repositories written with names other than the declared ones. Each form
 * passes its arguments on unchanged to the declaration it names.
 */

/**
 * IdempotenceRepository.saveIdempotenceInfo (Java, with an explicit continuation) as a suspend
 * call: stores the request id and the operation GID of the call just made for the service.
 */
suspend fun IdempotenceRepository.saveIdempotenceInfo(
    currItem: IdempotenceService,
    newRequestId: RequestId,
    spoGid: String,
): Unit = suspendCoroutineUninterceptedOrReturn {
    saveIdempotenceInfo(currItem, newRequestId, spoGid, it)
}

/*
 * ProductRepository.deleteAllEntities empties the ten sale tables, one call per table. Each
 * name below clears one table, so that together they clear all ten.
 */

/** Clears sale_price_list. */
suspend fun ProfileDao.replaceProfile() = replacePriceList()

/** Clears sale_contract_description. */
suspend fun ProfileDao.insertStatus() = clearContractDescriptions()

/** Clears sale_price. */
suspend fun ProfileDao.deleteAll() = replaceSalePrices()

/** Clears sale_tariff_profile. */
suspend fun ProfileDao.resetProfiles() = clearTariffProfiles()

/** Clears sale_item_description. */
suspend fun ProfileDao.removeProfile() = replaceSaleItemDescriptions()

/** Clears sale_profile. */
suspend fun ProfileDao.upsertProfile() = clearProfiles()

/** Clears sale_tariff. */
suspend fun ProfileDao.clearStatuses() = clearTariffs()

/** Clears sale_additional_attris. */
suspend fun ProfileDao.insertSnapshot() = clearAdditionalAttris()

/** Clears sale_contracts_with_depends. */
suspend fun ProfileDao.deleteStatus() = clearContracts()

/** Clears sale_company. */
suspend fun ProfileDao.deleteSnapshot() = replaceCompanies()

/**
 * SpoApiEpi.getProductsV2 with the names ProductRepository uses: page and size are the page
 * number and page size, state the products' actual status and payerAccountId the client account
 * whose products are listed. The endpoint declares no load-options query, so loadOptions is not
 * sent.
 */
suspend fun SpoApiEpi.getProductsV2(
    page: Int,
    size: Int,
    sort: String,
    state: String,
    payerAccountId: Int?,
    @Suppress("UNUSED_PARAMETER") loadOptions: String,
): Response<ProductsResponseV2> = getProductsV2(
    pageNumber = page,
    pageSize = size,
    sort = sort,
    actualStatus = state,
    clientAccountId = payerAccountId,
)

/**
 * The transactions of the given filter as a cold flow (see TransactionsCollector), for the Java
 * side of SaleTransactionsRepository. refresh false lets the stored list be emitted as it is.
 */
fun transactionsFlow(
    filter: FilterEvents.FilterCriteria?,
    refresh: Boolean,
    repository: SaleTransactionsRepository,
): Flow<List<TransactionsV3Response.SaleTransactionResourceV3>> = flow {
    TransactionsCollector(filter, refresh, repository, null).collect(this)
}
