/*
 * Loads the signed-in user's trips of passenger, products and multi-trip validations and turns
 * them into one sectioned, sorted list of TicketItem rows, posted through fetchResultLiveData.
 * fetchData cancels any earlier load and combines the three repository flows. On each combined
 * emission it refills the shared tickets buffer, and buildTicketList then maps every entry to a
 * TicketItem, drops hidden statuses, sorts by section, inserts header rows and assigns backgrounds
 * into displayedTickets. Failing loads are retried after a configured delay up to a configured
 * count, and then end with CONNECTION_ERROR or NO_DATA.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ixmenix.ListItem
import app.ixmenix.ListItemType
import app.location.AuthViewModel as BusManager
import model.ClockSource
import app.dates.DateUtils2
import app.dates.parseDate
import app.dates.parseWithAnyPattern
import app.logarchive.logError
import sale.repository.tripState
import app.errors.AuthException
import app.logarchive.TimeRepository
import app.model2.ConsumableValue
import app.model2.GenericMessage
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import quamedex.utils.ProductStatus
import quamedex.utils.ProductsUtils
import quamedex.utils.TicketUtils
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import sale.repository.ProductRepository
import sale.repository.TicketIconResolver
import ticket.TicketStatus
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Locale

/**
 * Repository work inside the fetch flow runs on ioDispatcher, and the product CiCo check in
 * buildTicketList also runs on it.
 */
class MyTicketsViewModel(
    private val productRepository: ProductRepository,
    private val ciCoRepository: CiCoRepository,
    private val mmmRepository: MMMRepository,
    private val productsUtils: ProductsUtils,
    private val timeRepository: TimeRepository,
    private val ticketUtils: TicketUtils,
    private val dateUtils: DateUtils2,
    private val ticketIconRepository: TicketIconResolver,
    private val busManager: BusManager,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Each fetch outcome is wrapped in a ConsumableValue, and only ALREADY carries the built list;
     * every other result carries null. Values are posted with postValue because the onEach block
     * sits upstream of flowOn(ioDispatcher) and so runs off the main thread.
     */
    val fetchResultLiveData =
        MutableLiveData<ConsumableValue<GenericMessage<FetchResult, List<TicketItem>?>>>()
    private val ticketsLiveData = MutableLiveData<List<TicketItem>>()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the running load so the next fetchData call can cancel it before its own load starts.
     */
    private var fetchJob: Job? = null
    /**
     * Mixed buffer of raw trips and products, typed Any so buildTicketList can choose a mapping by
     * runtime type. It is cleared on every combined emission.
     */
    private val tickets = arrayListOf<Any>()
    /**
     * Reused storage for the last built rows; buildTicketList returns a toList copy, so a list
     * already posted is not changed by the next build.
     */
    private val displayedTickets = arrayListOf<TicketItem>()

    /**
     * Build list of items that can be displayed on ticket screen.
     */
    private suspend fun buildTicketList(source: ArrayList<Any>): List<TicketItem> {
        //Transform items from source list to appropriate TicketItem object.
        val ticketsItems: MutableList<TicketItem> = ArrayList(source.size)
        // Produces exactly one TicketItem per source entry; the filters further down remove rows
        // only after this mapping.
        for (item in source) {
            ticketsItems += when (item) {
                is ProductResourceV2 -> {
                    // Only multi-trip tickets get the remaining limit as text (a limit of 3 gives
                    // "3"); every other product gets an empty string.
                    val leftToEnd = if (productsUtils.isMultiTripTickets(item)) productsUtils.getRemainingLimit(
                        item
                    ).toString() else ""
                    // When saleItemId is null the lookup uses -1. The label's first word becomes
                    // priceDescription with its first letter uppercased, so "normal fare" gives
                    // "Normal"; a missing label gives an empty string.
                    val label = productRepository.getLabelForProduct(
                        item.saleItemId ?: -1,
                        Locale.getDefault().language
                    )
                    // The section type later drives the filtering and sorting, and it decides
                    // whether the validity text is built as active.
                    val type = mapProductStatus(item)
                    val productType = if (productsUtils.isMultiTripTickets(item)) TicketItem.ProductType.PACKAGE
                    else TicketItem.ProductType.PRODUCT
                    // Only the first additional-data entry is kept, and the field is null when the
                    // lookup returns nothing or an empty list.
                    val additionalData = productRepository.getProductAdditionalData(
                        "${item.saleItemId}",
                        Locale.getDefault().language
                    )?.firstOrNull()
                    val myTicketIvIcon = ticketIconRepository.getTicketIcon(item.productDefinitionId)
                    val validTime = productsUtils.getValidityText(
                        item,
                        singleOrPerson = true,
                        ticketType = productType,
                        isTicketActive = type == TicketItem.SectionType.ACTIVE
                    )
                    // validTo keeps only the date part of the ISO string, with dashes turned into
                    // slashes, so "YYYY-MM-DDThh:mm" becomes "YYYY/MM/DD". That string is also a
                    // sort key.
                    TicketItem(
                        product = item,
                        additionalData = additionalData,
                        tripOfPassenger = null,
                        type = type,
                        myTicketIvIcon = myTicketIvIcon,
                        validTime = validTime,
                        leftToEnd = leftToEnd,
                        priceDescription = label
                            ?.substringBefore(" ")
                            ?.replaceFirstChar { it.uppercaseChar() } ?: "",
                        productType = productType,
                        isProductAvailableOnlyForCico = flow {
                            // Wrapping the check in a flow runs it on ioDispatcher and takes its
                            // first value; if the flow emits nothing, the row falls back to false.
                            emit(productsUtils.isProductAvailableOnlyForCico(item))
                        }.flowOn(
                            ioDispatcher
                        ).firstOrNull()
                            ?: false,
                        validTo = item.productDetails?.validTo?.substringBefore("T")
                            ?.replace("-", "/")
                            ?: "",
                        itemType = ListItemType.ITEM
                    )
                }
                is TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET -> {
                    // Each trip row gets its status from mapTripStatus and its remaining minutes
                    // from calcTripEndOfTime. Its company short name is looked up by
                    // offerOfCompany, and the icon is always the dynamic one.
                    TicketItem(
                        product = null,
                        additionalData = null,
                        tripOfPassenger = item,
                        type = mapTripStatus(item),
                        endOfTime = calcTripEndOfTime(
                            item.startDateTime,
                            item.endDateTime,
                            item.sequenceType
                        ),
                        companyName = productRepository.getProfileById(item.offerOfCompany)?.shortName,
                        itemType = ListItemType.ITEM,
                        productType = TicketItem.ProductType.TRIP_OF_PASSENGER,
                        myTicketIvIcon = R.drawable.ic_dynamic,
                        isFlavorClient = true
                    )
                }
                else -> {
                    // Entries of any other type become UNKNOWN rows, which the filters below
                    // always remove.
                    TicketItem(
                        product = null,
                        additionalData = null,
                        tripOfPassenger = null,
                        type = TicketItem.SectionType.UNKNOWN,
                        itemType = ListItemType.ITEM,
                        productType = TicketItem.ProductType.UNKNOWN
                    )
                }
            }
        }

        //Filter TicketItem with status UNKNOWN and HISTORY.
        val filtered = ticketsItems.filter { item ->
            item.type != TicketItem.SectionType.HISTORY
        }.filter { item ->
            item.type != TicketItem.SectionType.UNKNOWN
        }.filter { item ->
            //Hide finished trips of passenger.
            !(item.tripOfPassenger != null && item.type == TicketItem.SectionType.FINISHED)
        }

        // Once the filters have run, no HISTORY or UNKNOWN rows are left, and any remaining
        // FINISHED rows are products, because finished trips were removed.
        val toShow = ArrayList<TicketItem>()
        for (item in filtered) {
            //Show finished product items only within the closed section after validTo.
            if (item.type == TicketItem.SectionType.FINISHED) {
                // Length in milliseconds of the window after validTo during which a finished
                // product stays visible.
                val closedSectionAsLong = singleTicketOffset()
                // validTo is parsed with any of the known formats. A missing or unparseable value
                // leaves null, and the finished row is then dropped.
                val validTo = item.product?.productDetails?.validTo?.let {
                    productsUtils.dateUtils.parseWithAnyPattern(
                        it,
                        productsUtils.dateFormats
                    )
                }
                // A finished product is kept only if validTo is already past but less than one
                // window ago. With a 30-minute window, a ticket that ended 10 minutes ago is shown
                // and one that ended 40 minutes ago is not.
                if (validTo != null && validTo.time < productsUtils.timeRepository.currentDate().time &&
                    (validTo.time + closedSectionAsLong) > productsUtils.timeRepository.currentDate().time
                ) {
                    toShow.add(item)
                }
            } else {
                // Rows that are not finished are always kept.
                toShow.add(item)
            }
        }

        //Sort ticket items. Then put a header entry in front of each section.
        val finalList = toShow.sortedWith(
            compareBy<TicketItem> { it.type }
                .thenBy { it.tripOfPassenger?.startDateTime }
                .thenBy { it.validTo }
        )
        // finalList is ordered first by SectionType declaration order, so AVAILABLE_NOT_USABLE
        // sorts after FINISHED. Within a type it is ordered by trip start string and then by the
        // validTo string. compareBy puts nulls first, so within one type, product rows with no
        // trip come before trips.
        val itemsWithoutDuplicates = mutableListOf<TicketItem>()
        // Tracks the item that opened the current section, not the row just before, because it is
        // updated only when a header is added.
        var previousItem: TicketItem? = null
        for (item in finalList) {
            //Available and available-not-usable tickets share one section header.
            if ((item.type != TicketItem.SectionType.AVAILABLE && item.type != TicketItem.SectionType.AVAILABLE_NOT_USABLE ||
                    previousItem?.type != TicketItem.SectionType.AVAILABLE && previousItem?.type != TicketItem.SectionType.AVAILABLE_NOT_USABLE) &&
                item.type != previousItem?.type
            ) {
                // A header is added when the type differs from the section's opener, except that
                // AVAILABLE following AVAILABLE_NOT_USABLE, or the reverse, shares one header. For
                // example, AVAILABLE, AVAILABLE_NOT_USABLE gives one header, but AVAILABLE,
                // FINISHED, AVAILABLE_NOT_USABLE gives three.
                previousItem = item
                itemsWithoutDuplicates.add(
                    TicketItem(
                        product = item.product,
                        additionalData = null,
                        tripOfPassenger = item.tripOfPassenger,
                        type = TicketItem.SectionType.HEADER,
                        sectionType = item.type,
                        itemType = ListItemType.HEADER,
                        productType = TicketItem.ProductType.UNKNOWN,
                    )
                )
            }
            // Every real row is added right after its optional header.
            itemsWithoutDuplicates.add(item)
        }

        // Backgrounds are assigned across the whole list, headers included, and then
        // displayedTickets is replaced with the TicketItem results.
        return displayedTickets.apply {
            clear()
            addAll(ListItem.ListBackgrounds.assignBackgrounds(itemsWithoutDuplicates).filterIsInstance<TicketItem>())
        }.toList()
    }

    /**
     * Calculate minutes to end of the trip of passenger.
     * @param cicoDateInIso CiCo date in ISO format.
     * @param endTime End validity time in ISO format.
     * @param sequenceType Sequence type of trip of passenger.
     *
     * @return Int minutes to the end of the ticket.
     */
    private suspend fun calcTripEndOfTime(
        cicoDateInIso: String?,
        endTime: String?,
        sequenceType: String?
    ): Int? {
        // The result is whole minutes from now to the trip's end, negative once the end has
        // passed. Integer division truncates, so 90 seconds left gives 1.
        return when {
            // With neither date present, no end can be computed.
            cicoDateInIso == null && endTime == null -> null
            // For zone trips the end is the check-in date plus ticketZoneValidityTime minutes, and
            // endTime is ignored. A date that fails to parse leaves this branch null.
            sequenceType == "Zone" -> {
                cicoDateInIso ?: return null
                dateUtils.parseDate(
                    cicoDateInIso,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                )?.let { date ->
                    val tempCal: Calendar = Calendar.getInstance().apply {
                        time = date
                        add(
                            Calendar.MINUTE,
                            mmmRepository.ticketZoneValidityTime
                        )
                    }
                    val minutes =
                        (tempCal.time.time - timeRepository.currentDate().time) / (1000 * 60)
                    return minutes.toInt()
                }
            }
            // For length trips the end is the check-in date plus the first configured CiCo length,
            // or plus 0 if none is configured. With a length of 60 and now 45 minutes after
            // check-in, the result is 15.
            sequenceType == "Length" -> {
                cicoDateInIso ?: return null
                dateUtils.parseDate(cicoDateInIso, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")?.let { date ->
                    Calendar.getInstance()
                        .apply {
                            time = date
                            add(Calendar.MINUTE, mmmRepository.ticketCICOLength.firstOrNull() ?: 0)
                        }
                        .run {
                            val minutes =
                                (this.timeInMillis - timeRepository.currentDate().time) / (1000 * 60)
                            return@run minutes.toInt()
                        }
                }
            }
            else -> {
                // Every other sequence type uses endTime directly; if it is null or unparseable,
                // the result is null.
                endTime ?: return null
                val date = dateUtils.parseDate(
                    endTime,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                ) ?: return null
                val minutes = (date.time - timeRepository.currentDate().time) / (1000 * 60)
                return minutes.toInt()
            }
        }
    }

    /**
     * Maps product status to section type one-to-one; HISTORY is never produced here.
     */
    private suspend fun mapProductStatus(spoProductResourceV2: ProductResourceV2): TicketItem.SectionType {
        return when (productsUtils.getProductStatus(spoProductResourceV2)) {
            ProductStatus.ACTIVE -> TicketItem.SectionType.ACTIVE
            ProductStatus.AVAILABLE -> TicketItem.SectionType.AVAILABLE
            ProductStatus.FINISHED -> TicketItem.SectionType.FINISHED
            ProductStatus.UNKNOWN -> TicketItem.SectionType.UNKNOWN
            ProductStatus.AVAILABLE_NOT_USABLE -> TicketItem.SectionType.AVAILABLE_NOT_USABLE
        }
    }

    /**
     * Method to return visual status for Trip of Passenger.
     * @param spoTripOfPassengerGET TripOfPassenger object.
     *
     * @return TicketItem.SectionType
     */
    private suspend fun mapTripStatus(
        spoTripOfPassengerGET: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
    ): TicketItem.SectionType {
        // EXPIRED maps to FINISHED, and buildTicketList then hides finished trips.
        return when (ticketUtils.tripState(spoTripOfPassengerGET)) {
            TicketStatus.AVAILABLE -> TicketItem.SectionType.AVAILABLE
            TicketStatus.ACTIVE -> TicketItem.SectionType.ACTIVE
            TicketStatus.EXPIRED -> TicketItem.SectionType.FINISHED
            TicketStatus.UNKNOWN -> TicketItem.SectionType.UNKNOWN
        }
    }

    fun fetchData() {
        // The previous job is read before fetchJob is replaced, so the new coroutine can wait for
        // it.
        val previousJob = fetchJob
        fetchJob = viewModelScope.launch {
            // The new coroutine waits until the old load has stopped, so two loads never fill the
            // tickets buffer at the same time.
            previousJob?.cancelAndJoin()
            // Without a client account, the call logs, posts NO_DATA and returns without
            // requesting anything.
            if (ciCoRepository.userManager.clientAccountId() == null) {
                logRepository.logError(
                    "MyTicketsViewModel.fetchData() clientAccountId is null",
                    null
                )
                fetchResultLiveData.postValue(
                    ConsumableValue(
                        GenericMessage(
                            FetchResult.NO_DATA,
                            null
                        )
                    )
                )
                return@launch
            }

            // The filter starts at the start of yesterday, so trips from yesterday onward are
            // requested.
            val yesterday = timeRepository.offsetDateTime().minusDays(1L)
            val startDate: String =
                timeRepository.formatIsoDateTime(timeRepository.startOfDay(yesterday))
            // Retry delay in seconds, 6 by default, which gives 6000 ms on the next line.
            val updateTripTimeV2 =
                mmmRepository.getParamInt("CicoRefreshInterval", 6).firstOrNull() ?: 6
            val repeatMultiplierMilis = updateTripTimeV2 * 1000L
            // Retry limit, 5 by default. retryWhen counts attempts from 0 and stops only once
            // attempt exceeds this value, so up to 6 retries happen by default.
            val repeatMax = mmmRepository.getParamInt("CicoRefreshTime", 5).firstOrNull() ?: 5

            //specify the filter ge={startDate}
            val request = "ge=$startDate"
            // Trips are requested with details included and the source set to "MobileAP".
            val tripOfPassengers: Flow<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>> =
                ciCoRepository.getTripOfPassenger(
                    filter = request,
                    source = "MobileAP",
                    withDetails = true
                )
            //Get products. Get Multi Trip tickets.
            val products = productRepository.getProducts()
            val multiTripTickets = ciCoRepository.getValidationMultitripTickets()
            //Combine ticket response from data sources.
            combine(tripOfPassengers, products, multiTripTickets) { t1, t2, t3 ->
                return@combine TicketsResponse(
                    t1,
                    t2,
                    t3
                )
            }
                .onEach { res ->
                    tickets.clear()
                    // When both the trip list and the product list are null, NO_DATA is posted and
                    // the emission is skipped.
                    if (res.tripOfPassengerTrips == null && res.listOfProductResponse == null) {
                        fetchResultLiveData.postValue(
                            ConsumableValue(GenericMessage(FetchResult.NO_DATA, null))
                        )
                        return@onEach
                    }
                    //map items from ListOfProductResponse and Trips of Passenger to combine list.
                    if (res.tripOfPassengerTrips != null) {
                        // Canceled trips are removed from a copy of the list before it is added to
                        // the buffer.
                        val trips = res.tripOfPassengerTrips.toMutableList()
                        val removables =
                            res.tripOfPassengerTrips.filter { it?.tripStatus == "Canceled" }
                        if (removables.isNotEmpty()) {
                            trips.removeAll(removables)
                        }
                        tickets.addAll(trips)
                    }
                    // Products are appended after trips; the later sort decides the final order.
                    res.listOfProductResponse?.let {
                        tickets.addAll(
                            it
                        )
                    }
                    // If canceled trips were the only entries, the buffer ends up empty and
                    // NO_DATA is posted.
                    if(tickets.isEmpty()) {
                        fetchResultLiveData.postValue(ConsumableValue(GenericMessage(FetchResult.NO_DATA, null)))
                        return@onEach
                    }
                    // The list is built from the buffer inside this same emission, so the buffer
                    // reflects only this response.
                    fetchResultLiveData.postValue(
                        ConsumableValue(
                            GenericMessage(
                                FetchResult.ALREADY,
                                buildTicketList(tickets)
                            )
                        )
                    )
                }.retryWhen { cause, attempt ->
                    if (attempt > repeatMax) return@retryWhen false
                    // The delay comes before the cause check, so errors that are not retried still
                    // wait once. ConnectException is a SocketException, so it is retried first,
                    // and only after retries are exhausted does catch report it as
                    // CONNECTION_ERROR. Every other final failure posts NO_DATA.
                    delay(repeatMultiplierMilis)
                    (cause is AuthException || cause is SocketException || cause is UnknownHostException || cause is IOException)
                }
                .catch { t ->
                    fetchResultLiveData.postValue(
                        ConsumableValue(
                            GenericMessage(
                                if (t is ConnectException) FetchResult.CONNECTION_ERROR else FetchResult.NO_DATA,
                                null
                            )
                        )
                    )
                }
                .flowOn(ioDispatcher)
                .collect()
        }
    }

    /**
     * The closed-section parameter is in minutes with a default of 30, giving 1,800,000 ms. If the
     * flow emits nothing, the value is 0, and that hides every finished product.
     */
    private suspend fun singleTicketOffset() =
        (mmmRepository.getParamInt("SingleTicketClosedSection", 30).firstOrNull() ?: 0) * 60 * 1000L

    /**
     * One list row, which can be a product, a trip of passenger, or a header. Header rows have
     * type HEADER and keep the section they open in sectionType.
     */
    data class TicketItem(
        val product: ProductResourceV2?,
        val additionalData: ClockSource?,
        val tripOfPassenger: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?,
        val type: SectionType,
        val sectionType: SectionType? = null,
        var endOfTime: Int? = null,
        val companyName: String? = null,
        val myTicketIvIcon: Int? = null,
        val validTime: Pair<String, String>? = null,
        val isFlavorClient: Boolean? = null,
        val leftToEnd: String = "",
        val priceDescription: String = "",
        private val itemType: ListItemType,
        var bg: Int? = null,
        val productType: ProductType,
        val isProductAvailableOnlyForCico: Boolean = false,
        val validTo: String = ""
    ) : ListItem() {

        /** The colour the list gave the row through setBackground; the row is painted only when set. */
        val iconResId: Int? get() = bg

        /** Set (true) for a trip of passenger, whose row shows the trip and opens its details. */
        val cico: Boolean? get() = if (productType == ProductType.TRIP_OF_PASSENGER) true else null

        /**
         * Returns the item type given at construction, which separates header rows from item rows.
         */
        override fun getItemType(): ListItemType {
            return itemType
        }

        /**
         * Called when backgrounds are assigned in buildTicketList; the value is stored in bg.
         */
        override fun setBackground(integer: Int?) {
            bg = integer
        }

        /**
         * Type of Ticket item.
         */
        enum class SectionType {
            /**
             * The declaration order here is the order of sections on screen, because rows are
             * sorted by this enum.
             */
            ACTIVE, AVAILABLE, FINISHED, UNKNOWN, HEADER, HISTORY, AVAILABLE_NOT_USABLE
        }

        /**
         * Define type of ticket product item.
         */
        enum class ProductType {
            PACKAGE, PRODUCT, TRIP_OF_PASSENGER, UNKNOWN
        }
    }

    /**
     * Object to combine different types of a ticket responses.
     */
    private data class TicketsResponse(
        val tripOfPassengerTrips: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>?,
        val listOfProductResponse: List<ProductResourceV2>?,
        val multiTripTicketsResponse: List<ValidationsResponse.Embedded.SPOValidationV2GET>?
    )

    /**
     * Enum to indicate different outcome of a data fetch.
     */
    enum class FetchResult {
        /**
         * ALREADY means a built list was posted; NO_DATA and CONNECTION_ERROR carry no list.
         */
        ALREADY, NO_DATA, CONNECTION_ERROR
    }
}
