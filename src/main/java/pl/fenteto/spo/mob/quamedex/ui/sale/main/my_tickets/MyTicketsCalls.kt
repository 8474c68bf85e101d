package pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets

import app.logarchive.TimeRepository
import java.time.OffsetDateTime
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import model.ClockSource
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import quamedex.utils.ProductsUtils
import sale.repository.ProductRepository
import sale.repository.TicketIconResolver

/*
 * The calls MyTicketsViewModel makes on the repositories, under the names it makes them; each
 * passes on to the declaration it names.
 */

/** The current time with its offset. */
internal fun TimeRepository.offsetDateTime(): OffsetDateTime = currentOffsetDateTime()

/** Minutes a check-in ticket stays valid (the "CICO length" parameter). */
internal val MMMRepository.ticketCICOLength: Flow<Int>
    get() = getTicketCICOLength()

/** The icon of the ticket of a product definition. */
internal fun TicketIconResolver.getTicketIcon(productDefinitionId: Int?): Int = findTicketIcon(productDefinitionId)

/** The price label (full description) of a sale item in the given language. */
internal fun ProductRepository.getLabelForProduct(saleItemId: Int, languageCode: String): String? =
    saleDao.getLabelFor(saleItemId, languageCode)

/** The catalogue offers of a sale item, in the given language, as they are stored now. */
internal suspend fun ProductRepository.getProductAdditionalData(saleItemId: String, languageCode: String): List<ClockSource>? =
    saleDao.observeByKeys(saleItemId, languageCode).firstOrNull()

/** The stored company of the given id. */
internal fun ProductRepository.getProfileById(comId: Int?) = saleDao.getProfileById(comId)

/** The date patterns the product dates are read with. */
internal val ProductsUtils.dateFormats: List<String>
    get() = datePatterns

/**
 * The validity label and text of a bought product (see ProductsUtils.getValidityText): the text is
 * worked out from the product's own dates, so whether the ticket is active already follows from
 * them; packages get the package label. A missing label is given as an empty one.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ProductsUtils.getValidityText(
    product: ProductResourceV2?,
    singleOrPerson: Boolean,
    ticketType: MyTicketsViewModel.TicketItem.ProductType,
    isTicketActive: Boolean,
): Pair<String, String>? =
    getValidityText(
        product,
        type = ticketType,
        multiTrip = ticketType == MyTicketsViewModel.TicketItem.ProductType.PACKAGE,
    )?.let { (label, text) -> Pair(label.orEmpty(), text) }

/**
 * True for a check-in (CiCo) product, which is used by checking in rather than shown for
 * validation: its product subclass names it, as in "BaseCICO".
 */
internal fun ProductsUtils.isProductAvailableOnlyForCico(product: ProductResourceV2): Boolean =
    product.productSubclass?.uppercase(Locale.ROOT)?.contains("CICO") == true
