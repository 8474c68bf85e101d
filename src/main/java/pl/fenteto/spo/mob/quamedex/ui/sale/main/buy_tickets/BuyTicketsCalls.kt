package pl.fenteto.spo.mob.quamedex.ui.sale.main.buy_tickets

import app.buytickets.TicketWrapper
import app.dates.DateUtils2
import app.transactions.filter.FilterEvents
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import model.ClockSource
import pl.fenteto.module.network.models.mmm.TicketGroup
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response
import sale.repository.ProductRepository
import sale.repository.SaleTransactionsRepository
import sale.repository.TicketIconResolver
import sale.repository.transactionsFlow

/*
 * The calls BuyTicketsViewModel and the buy-tickets screen make, under the names they make them.
 */

/**
 * The offers of the given contract types and classes ("ALL" for any), described in [language],
 * for the companies [companyIds] (-2 for any) and tariffs ("ALL" for any), sorted as the sale list
 * shows them.
 */
fun ProductRepository.getProductsByFilter(
    contractTypes: List<String?>,
    contractClasses: List<String?>,
    language: String?,
    companyIds: List<Int>,
    tariffs: List<String>,
): List<ClockSource> =
    saleDao.findContractsSorted(contractTypes.filterNotNull(), contractClasses.filterNotNull(), language, companyIds, tariffs)

/** The offers of the contract [contractId], described in [language]. */
fun ProductRepository.getProductsByContract(contractId: Int, language: String?): List<ClockSource> =
    saleDao.findContractById(contractId, language)

/** The bearer (medium) check of an offer goes by its product definition, i.e. its contract. */
val ClockSource.bearerType: Int get() = contractId

/** The icon of [icon] in [icons], or [defaultIcon] when there is none. */
fun TicketIconResolver.getIconResolved(icon: String?, icons: Map<String, Int>, defaultIcon: Int): Int =
    icon?.let { icons[it] } ?: defaultIcon

/** Formats [date] with [pattern]. */
fun DateUtils2.formatDate(pattern: String, date: Date): String = DateUtils2.formatDate(pattern, date)

/** The passenger's sale transactions matching [criteria], read on the repository's dispatcher. */
fun SaleTransactionsRepository.createTransactionsFlow(
    criteria: FilterEvents.FilterCriteria,
): Flow<List<TransactionsV3Response.SaleTransactionResourceV3>> =
    transactionsFlow(criteria, true, this).flowOn(dispatcher)

/**
 * A row of the buy-tickets list: a category header (type 1, titled [categoryTile]) or a ticket
 * group (type 2) with its [products]; [iconRes] is the row's icon.
 */
fun TicketWrapper(
    type: Int,
    group: TicketGroup?,
    iconRes: Int,
    products: List<ClockSource>? = null,
    categoryTile: Int? = null,
): TicketWrapper = TicketWrapper(type, categoryTile, group, products?.let { ArrayList(it) }, iconRes, 0)
