/*
 * Derives ticket display text and lifecycle status from ProductResourceV2 data. getProductStatus
 * sends multi-trip products, found through the first emission of the sale DAO's multi-trip flow,
 * to getTicketStatus. That method combines getRemainingLimit with the validity window and a
 * per-trip duration read from the "TimeSingleTicket" sale entry. Other products are classified by
 * comparing validFrom and validTo with timeRepository's current date through the DateUtils2
 * pattern helpers. getValidityText builds a label and value pair for a countdown or start date,
 * and the bearer and cancellation checks read sale entries held by productRepository.
 */
package quamedex.utils

import app.dates.DateUtils2
import app.dates.formatDate
import app.dates.parseWithAnyPattern
import app.events.parseDefaultDate
import app.events.AppUtils
import app.format.MapFactory
import app.instance.UserManager
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import model.ClockSource
import app.resources.StringResources
import java.util.Calendar
import kotlin.math.ceil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel.TicketItem.ProductType
import sale.repository.ProductRepository

class ProductsUtils(
    val productRepository: ProductRepository,
    val buyUtils: ProductDurations,
    val logRepository: LogManager,
    mmmRepository: MMMRepository,
    val timeRepository: TimeRepository,
    val userManager: UserManager,
    val dateUtils: DateUtils2,
    val stringResourceProvider: StringResources
) {

    /**
     * Pattern list handed to every dateUtils parse and before/after call in getProductStatus and
     * getTicketStatus; it covers zone offsets with and without fractional milliseconds.
     */
    val datePatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
        "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    )

    /**
     * Remaining check-ins are the last "limit" parameter (matched case-insensitively) minus
     * numberOfCheckin, so limit "10" with 3 check-ins gives 7. A null resource or missing limit
     * gives 0. A non-numeric limit counts as 0, so "abc" with 2 check-ins gives -2, which
     * getTicketStatus treats as FINISHED.
     */
    fun getRemainingLimit(productResource: ProductResourceV2?): Int {
        val numberOfCheckin = productResource?.productDetails?.numberOfCheckin ?: 0
        // Without a "limit" parameter value there is nothing to subtract from
        val limitValue = productResource?.additionalParameters?.findLast { it?.parameterCode?.lowercase() == "limit" }
            ?.parameterValue ?: return 0
        val limitSet = limitValue.toIntOrNull() ?: 0

        val calculateLimit = limitSet - numberOfCheckin
        return calculateLimit
    }

    /**
     * Returns a (label, value) pair, or null when validTo is missing, either date fails to parse,
     * or validTo has already passed.
     */
    fun getValidityText(
        productResourceV2: ProductResourceV2?,
        dateAsStatus: Boolean = true,
        textLabel: String? = null,
        useSeconds: Boolean = true,
        type: ProductType = ProductType.UNKNOWN,
        multiTrip: Boolean = false
    ): Pair<String?, String>? {
        // A multi-trip package returns fixed texts before any date is read, so it gets a pair even
        // without dates.
        if (type == ProductType.PACKAGE && multiTrip) {
            return Pair(
                stringResourceProvider.getString(R.string.active_package_ticket_valid_to),
                stringResourceProvider.getString(R.string.active_package_ticket_valid_to_end_of_trip)
            )
        }
        if (productResourceV2?.productDetails?.validTo != null) {
            val validToDate = productResourceV2.productDetails?.validTo?.parseDefaultDate() ?: return null
            val validFromDate = productResourceV2.productDetails?.validFrom?.parseDefaultDate() ?: return null
            // timeDiff is the milliseconds left until validTo; activation counts as future while
            // validFrom is still ahead of now.
            val timeDiff = validToDate.time - timeRepository.currentDate().time
            val isFutureActivation = (validFromDate.time - timeRepository.currentDate().time) > 0L
            if (timeDiff < 0) return null

            // A caller-supplied textLabel overrides both built-in labels.
            val finalString = when {
                textLabel != null -> textLabel
                isFutureActivation -> stringResourceProvider.getString(R.string.ticket_available_from)
                else -> stringResourceProvider.getString(R.string.my_tickets_valid_for_b)
            }

            val validText = when {
                // With future activation the value is the start date when dateAsStatus is set,
                // otherwise a generic "available" text; only the else branch shows a countdown.
                dateAsStatus && isFutureActivation -> dateUtils.formatDate("dd/MM/yyyy", validFromDate)
                !dateAsStatus && isFutureActivation -> stringResourceProvider.getString(R.string.ticket_available)

                else -> {
                    // Milliseconds become seconds and minutes are rounded up. For example, 90,500
                    // ms gives 90.5 s and ceil(1.508) = 2 minutes, while 45,000 ms shows seconds
                    // when useSeconds is true, else rounds up to 1 minute.
                    val validTime = timeDiff * 0.001
                    val validTimeMin = ceil(validTime / 60).toInt()
                    when {
                        validTime <= 59 && useSeconds -> MapFactory.formatSeconds(validTime) + stringResourceProvider.getString(R.string.my_tickets_valid_sec)
                        validTimeMin <= 59 -> "$validTimeMin${stringResourceProvider.getString(R.string.my_tickets_valid_min)}"
                        // Exactly 60 minutes shows as 1 hour 0 minutes. Below 1440 minutes hours
                        // and minutes are split, so 150 becomes 2 and 30. From 1440 up, days round
                        // up, so 1441 minutes shows 2 days.
                        validTimeMin <= 60 -> stringResourceProvider.formatString(
                            R.string.my_tickets_valid_hours_min,
                            ceil(validTimeMin / 60.0).toInt().toString(),
                            "0"
                        )
                        validTimeMin < 1440 -> stringResourceProvider.formatString(
                            R.string.my_tickets_valid_hours_min,
                            (validTimeMin / 60).toString(),
                            (validTimeMin % 60).toString()
                        )
                        else -> stringResourceProvider.formatString(
                            R.string.my_tickets_valid_days,
                            ceil(validTimeMin / 1440.0).toInt().toString()
                        )
                    }
                }
            }
            // Packages always use the package "valid to" label. Other products blank the label
            // when the value already reads "available".
            return if (type == ProductType.PACKAGE) {
                Pair(stringResourceProvider.getString(R.string.active_package_ticket_valid_to), validText)
            } else {
                Pair(if (!dateAsStatus && isFutureActivation) "" else finalString, validText)
            }
        }
        return null
    }

    /**
     * Multi-trip tickets use getTicketStatus. Other products are matched against cases A to E on
     * their validity dates, and any combination no case matches returns UNKNOWN.
     */
    suspend fun getProductStatus(productResourceV2: ProductResourceV2?): ProductStatus {
        if (isMultiTripTickets(productResourceV2)) {
            return getTicketStatus(productResourceV2)
        }

        val dateFrom = productResourceV2?.productDetails?.validFrom
        val dateTo = productResourceV2?.productDetails?.validTo
        if (dateFrom == null && dateTo == null) return ProductStatus.UNKNOWN

        // Any exception from the date helpers is logged and falls through to UNKNOWN.
        try {
            // With only validTo, a future validTo returns AVAILABLE and a past one FINISHED.
            if (dateFrom == null && dateTo != null && dateUtils.isAfterWithPatterns(dateTo, datePatterns, timeRepository.currentDate())) return ProductStatus.AVAILABLE // A
            if (dateFrom == null && dateTo != null && dateUtils.isBeforeWithPatterns(dateTo, datePatterns, timeRepository.currentDate())) return ProductStatus.FINISHED

            // With only validFrom, a future start is AVAILABLE. A past start stays ACTIVE for two
            // hours: validFrom 10:00 checked at 11:30 gives 12:00 >= 11:30, so ACTIVE, while at
            // 12:15 it is FINISHED. This window is measured against the device clock from
            // Calendar, not timeRepository.
            if (dateTo == null && dateFrom != null && dateUtils.isAfterWithPatterns(dateFrom, datePatterns, timeRepository.currentDate())) return ProductStatus.AVAILABLE // B
            if (dateTo == null && dateFrom != null && dateUtils.isBeforeWithPatterns(dateFrom, datePatterns, timeRepository.currentDate())) {
                logRepository.debug("Case B + 2 hours", "ticket")
                val calendarValidFrom = Calendar.getInstance()
                dateUtils.parseWithAnyPattern(dateFrom, datePatterns)?.let {
                    calendarValidFrom.time = it
                    calendarValidFrom.add(Calendar.HOUR, 2)
                }
                return if (calendarValidFrom.timeInMillis >= Calendar.getInstance().timeInMillis) {
                    ProductStatus.ACTIVE
                } else {
                    ProductStatus.FINISHED
                }
            }

            // With both dates set, both in the future gives AVAILABLE, a window spanning now gives
            // ACTIVE, and both past gives FINISHED.
            if (dateFrom != null && dateTo != null && dateUtils.isAfterWithPatterns(dateFrom, datePatterns, timeRepository.currentDate()) && dateUtils.isAfterWithPatterns(dateTo, datePatterns, timeRepository.currentDate())) return ProductStatus.AVAILABLE // C
            if (dateFrom != null && dateTo != null && dateUtils.isBeforeWithPatterns(dateFrom, datePatterns, timeRepository.currentDate()) && dateUtils.isAfterWithPatterns(dateTo, datePatterns, timeRepository.currentDate())) return ProductStatus.ACTIVE // D
            if (dateFrom != null && dateTo != null && dateUtils.isBeforeWithPatterns(dateFrom, datePatterns, timeRepository.currentDate()) && dateUtils.isBeforeWithPatterns(dateTo, datePatterns, timeRepository.currentDate())) return ProductStatus.FINISHED // E
        } catch (e: Exception) {
            logRepository.error("Calculate product status dateFrom dateTo error", "ticket")
        }
        return ProductStatus.UNKNOWN
    }

    /**
     * For a linked account, a Bearer entry with value 1 or 2 allows the product. Without a linked
     * account, the product is allowed only when it has no Bearer value 1 entry.
     */
    fun isBearerAllowed(productDefinitionId: Int): Boolean {
        return if (userManager.isAccountLinked()) {
            hasBearerType1(productDefinitionId) || hasBearerType2(productDefinitionId)
        } else {
            !hasBearerType1(productDefinitionId)
        }
    }

    /**
     * Each call fetches the sale entries for the definition again and looks for code "Bearer" with
     * the given value.
     */
    fun hasBearerType1(productDefinitionId: Int): Boolean =
        productRepository.getSales(productDefinitionId).any { it.code == "Bearer" && it.value == "1" }

    fun hasBearerType2(productDefinitionId: Int): Boolean =
        productRepository.getSales(productDefinitionId).any { it.code == "Bearer" && it.value == "2" }

    /**
     * Accepts a ProductResourceV2 or ClockSource and suspends until the DAO flow, run on the
     * repository's dispatcher, emits once. A null definition id is looked up as -1, and a null
     * emission, null input or any other type gives false.
     */
    suspend fun isMultiTripTickets(any: Any?): Boolean = any?.let {
        when (it) {
            is ProductResourceV2 -> productRepository.saleDao.isMultiTrip(it.productDefinitionId ?: -1)
                .flowOn(productRepository.dispatcher).first() ?: false
            is ClockSource -> productRepository.saleDao.isMultiTrip(it.productDefinitionId)
                .flowOn(productRepository.dispatcher).first() ?: false
            else -> false
        }
    } ?: false

    /**
     * True only when the first sale row with this saleItemId has a validity unit that
     * productDurations maps to 11 or 12. No resource, no row or an unmapped unit gives false.
     */
    fun isCancelledOrRefunded(productResourceV2: ProductResourceV2?): Boolean =
        productResourceV2?.let { productResource ->
            productRepository.saleDao.getBySaleItemId(productResource.saleItemId ?: -1)
                .firstOrNull()
                ?.let { saleBZO ->
                    buyUtils.productDurations[saleBZO.validityUnitOfMeasurement]?.let { intVal ->
                        listOf(12, 11).contains(intVal)
                    }
                } ?: false
        } ?: false

    /**
     * Requires both validFrom and validTo to parse, otherwise UNKNOWN. Checks run in order:
     * negative remaining limit or passed validTo gives FINISHED, and not yet started gives
     * AVAILABLE_NOT_USABLE.
     */
    fun getTicketStatus(productResourceV2: ProductResourceV2?): ProductStatus {
        productResourceV2?.productDetails?.validTo?.let { e ->
            productResourceV2.productDetails?.validFrom?.let { s ->
                val validFrom = dateUtils.parseWithAnyPattern(s, datePatterns) ?: return ProductStatus.UNKNOWN
                val validTo = dateUtils.parseWithAnyPattern(e, datePatterns) ?: return ProductStatus.UNKNOWN
                val now = timeRepository.currentDate()
                val remainingLimit = getRemainingLimit(productResourceV2)
                if (remainingLimit < 0) return ProductStatus.FINISHED
                if (now.time > validTo.time) return ProductStatus.FINISHED
                if (now.time < validFrom.time) return ProductStatus.AVAILABLE_NOT_USABLE
                // The current trip ends at activationFrom plus TimeSingleTicket minutes, so 08:00
                // with "90" gives 09:30. A missing definition id, activationFrom, parameter or
                // parsable date makes this null and returns AVAILABLE.
                val multiTripCalcTime = productResourceV2.productDefinitionId?.let {
                    val timeSingle = productRepository.getSales(it)
                        .find { ads ->
                            ads.code == "TimeSingleTicket"
                        }?.value?.toIntOrNull()
                    productResourceV2.productDetails?.activationFrom?.let { activationFrom ->
                        if (timeSingle == null) {
                            logRepository.error("multiTripCalcTime not found additional parameter TimeSingleTicket.", null)
                            null
                        } else {
                            dateUtils.parseWithAnyPattern(activationFrom, datePatterns).let { actFrom ->
                                if (actFrom == null) {
                                    logRepository.error("multiTripCalcTime parse date error activationFrom: $activationFrom", null)
                                    null
                                } else {
                                    Calendar.getInstance().apply {
                                        time = actFrom
                                        add(Calendar.MINUTE, timeSingle)
                                    }.time
                                }
                            }
                        }
                    }
                } ?: return ProductStatus.AVAILABLE
                // With limit 5 and 5 check-ins, a check at 09:45 after a 09:30 trip end gives
                // FINISHED. At 09:00 with at least one check-in the ticket is ACTIVE, and
                // otherwise it stays AVAILABLE.
                if (remainingLimit == 0 && now > multiTripCalcTime) return ProductStatus.FINISHED
                if (now <= multiTripCalcTime && (productResourceV2.productDetails?.numberOfCheckin ?: 0) > 0) return ProductStatus.ACTIVE
                return ProductStatus.AVAILABLE
            }
        }
        // Reached when validTo or validFrom is absent.
        return ProductStatus.UNKNOWN
    }
}
