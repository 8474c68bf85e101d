package app.rail.search

import androidx.lifecycle.LiveData
import app.sale.ProfileDao
import model.ClockSource
import pl.fenteto.module.network.models.tpe.connection.RailConnection
import quamedex.utils.TicketUtils
import sale.repository.ProductRepository

// The forms RailTicketDetailsFragment reads the chosen rail offer and its lookups in. The offers
// it lists are those of the chosen offer's carrier (typeId), contract type (stopABId) and contract
// class (stopBId): the filters of ProductRepository.getSalesLiveData and SaleDao.observeTariffPrices.

/** The carrier (company id) of the offer, as text. */
val ClockSource.typeId: String?
    get() = companyId

/** The offer's contract type ("Single", "Period", ...). */
val ClockSource.stopABId: String?
    get() = contractType

/** The offer's contract class. */
val ClockSource.stopBId: String?
    get() = contractClass

/** The sale catalogue DAO of the repository. */
val ProductRepository.productDao: ProfileDao
    get() = saleDao

/** The ticket code of a carrier: its business id, null for an unknown carrier or a null id. */
fun ProfileDao.getTicketCode(companyId: Int?): String? = getBusinessId(companyId)

/**
 * The carrier's offers of one contract class and type, one per tariff distance band, described in
 * [languageCode] (the offers sold by distance).
 */
fun ProfileDao.getProducts(
    contractClass: String,
    contractType: String,
    companyId: Int,
    languageCode: String?
): LiveData<List<ClockSource>> = observeTariffPrices(contractClass, contractType, companyId, languageCode)

/** 1 for the carriers whose offers are sold by distance band, 2 for the others. */
fun TicketUtils.getTicketType(ticketCode: String): Int = classifyType(ticketCode)

/** The connection's length in metres (the sum of its segments' tariff distances), null without segments. */
val RailConnection.distance: Int?
    get() = getDistance()
