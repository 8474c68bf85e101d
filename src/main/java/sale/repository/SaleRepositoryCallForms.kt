package sale.repository

import app.sale.ProfileDao
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.module.network.repository.IdempotenceRepository
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductsResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.SpoApiEpi
import retrofit2.Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz.SpoApiAoz
import pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz.QRDataResponse
import app.logarchive.recordError
import android.location.Location
import app.location.LocationFinder
import app.location.lastLocationFlow
import app.resources.StringResources
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import quamedex.utils.TicketUtils
import ticket.TicketStatus
import app.model2.Quadruple
import app.dates.DateUtils2
import app.location.EncryptedPrefsStore
import app.logarchive.LogManager
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.ContractsWithDependsResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.PriceListResponseV2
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

/** LogManager.debug without a tag. */
fun LogManager.debug(message: String) = debug(message, null)

/** LogManager.error without a tag. */
fun LogManager.error(message: String) = error(message, null)

/** LogManager.info without a tag. */
fun LogManager.info(message: String) = LogManager.infoDefault(this, message)

/** True when dateTime (ISO offset form) lies before now. */
fun DateUtils2.isInPast(dateTime: String): Boolean = DateUtils2.isInPast(this, dateTime)

/** The string stored under key, or defValue when none is stored. */
fun EncryptedPrefsStore.getStringOrDefault(key: String, defValue: String): String = getString(key, defValue)

/** Every page of the active price list of the company gid, in currency (see priceList). */
fun ProductRepository.getPriceListFlow(gid: String?, currency: String): Flow<List<Response<PriceListResponseV2>>> =
    priceList(gid.orEmpty(), currency)

/**
 * Every page of the contracts changed since the last sync (see ContractsWithDependsFlow). All
 * pages are replies of the contracts-with-depends endpoint.
 */
fun ProductRepository.getContractWithDependsFlow(): Flow<List<Response<ContractsWithDependsResponseV3>>> =
    flow<List<Response<*>>> { ContractsWithDependsFlow(this@getContractWithDependsFlow).collect(this) }
        .map { responses ->
            responses.map {
                @Suppress("UNCHECKED_CAST")
                it as Response<ContractsWithDependsResponseV3>
            }
        }

/** The active companies of the given kind, e.g. "TranOper" for transport operators (see companies). */
fun ProductRepository.getCompaniesByTranOper(token: String) = companies(token)

/** The four lists as the ArrayLists Quadruple holds. */
fun <A, B, C, D> Quadruple(
    first: MutableList<A>,
    second: MutableList<B>,
    third: MutableList<C>,
    fourth: MutableList<D>,
): Quadruple<ArrayList<A>, ArrayList<B>, ArrayList<C>, ArrayList<D>> =
    Quadruple(ArrayList(first), ArrayList(second), ArrayList(third), ArrayList(fourth))

/** The string of stringResId, without format arguments. */
fun StringResources.getString(stringResId: Int): String = StringResources.getString(this, stringResId)

/** The string of stringResId with the format arguments filled in. */
fun StringResources.getString(stringResId: Int, vararg formatArgs: Any?): String = formatString(stringResId, *formatArgs)

/** LogManager.info under the name BannerRepository uses. */
fun LogManager.logInfo(message: String, tag: String?) = info(message, tag)

/** The state of a trip of a passenger (see TicketUtils.tripState). */
fun TicketUtils.tripState(trip: SPOTripOfPassengerGET?): TicketStatus = TicketUtils.tripState(trip)

/** The icon of the ticket of a product definition (see TicketIconResolver.findTicketIcon). */
fun TicketIconResolver.getProductIcon(productDefinitionId: Int?): Int = findTicketIcon(productDefinitionId)

/** The device's last known location, as BannerRepository names it (see lastLocationFlow). */
fun LocationFinder.getLastKnownLocation(): Flow<Location?> = lastLocationFlow()

/** SpoApiAoz.getQRCode (Java, with an explicit continuation) as a suspend call: the QR data of a code. */
suspend fun SpoApiAoz.getQRCode(codeNo: String): Response<QRDataResponse> =
    suspendCoroutineUninterceptedOrReturn { getQRCode(codeNo, it) }

/** LogManager.error with the failure itself: records it under message. */
fun LogManager.error(message: String, throwable: Throwable) = recordError(message, throwable)
