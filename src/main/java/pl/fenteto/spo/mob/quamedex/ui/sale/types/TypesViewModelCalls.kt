package pl.fenteto.spo.mob.quamedex.ui.sale.types

import app.sale.Company
import kotlinx.coroutines.flow.Flow
import model.ClockSource
import sale.repository.ProductRepository
import sale.repository.TicketIconResolver

/*
 * The calls TypesViewModel makes on the repositories, under the names it makes them.
 */

/** The companies the user may buy from, or null when the list is not known. */
internal suspend fun ProductRepository.getCompanies(): List<Company>? = getAvailableCompanies()

/** The offers of one sale item in the given language. */
internal fun ProductRepository.getSalesByItemId(saleItemId: String, languageCode: String): Flow<List<ClockSource>> =
    saleDao.observeByKeys(saleItemId, languageCode)

/**
 * The offers of the given contract types and classes, in the given language, sold by the given
 * companies and with the given tariff values ("ALL" and -2 match everything).
 */
internal fun ProductRepository.getFilteredSales(
    contractTypes: List<String>,
    contractClasses: List<String>,
    languageCode: String,
    companyIds: List<Int>,
    tariffValues: List<String>,
): Flow<List<ClockSource>> =
    saleDao.observeFilteredContracts(contractTypes, contractClasses, languageCode, companyIds, tariffValues)

/** The stored company with the given business id. */
internal fun ProductRepository.getCompanyById(businessId: String?): Company? = saleDao.getProfileByCode(businessId)

/** The icon of a rail ticket (see TicketIconResolver.defaultTicketIcon). */
internal fun TicketIconResolver.defaultTicketIcon(): Int = TicketIconResolver.defaultTicketIcon()

/** The name a ticket type is listed under: the company selling the offer. */
internal val ClockSource.name: String? get() = companyName

/** The ticket type of an offer: its contract. */
internal val ClockSource.typeId: Int get() = contractId
