/*
 * Holds the state of a ticket-details screen for one passenger trip and builds the rows that list
 * the trip's validations. The screen state is the current trip and location, one-shot result
 * messages in errorState, a QR bitmap, next-stop data and a loading flag. buildDetailItems is the
 * main path. It sorts the trip's validations, pairs each check-out with the check-in that follows
 * it, and wraps each pair in a PairOfValidations row under a header row. timeDifference and
 * formatStopTime parse stop tariff times into durations and HH:mm labels for those rows, and the
 * finished list is handed to ListItem.ListBackgrounds.assignBackgrounds.
 */
package pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr

import android.app.Application
import android.graphics.Bitmap
import android.location.Location
import app.dates.formatDate
import app.dates.parseWithAnyPattern
import sale.repository.getString
import androidx.lifecycle.MutableLiveData
import app.ixmenix.ListItem
import app.ixmenix.ListItemType
import app.dates.DateUtils2
import app.instance.UserManager
import app.location.AuthViewModel
import app.location.LocationFinder
import app.logarchive.TimeRepository
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.paging.listOfSingle
import app.resources.StringResources
import app.solbenex.TicketHandlerRepository
import app.transactions.ZonesDictionaryDependencies
import app.userstore.UserAccountProtoStore
import app.viewmodel2.BaseAndroidViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import menu.MenuNavigator
import quamedex.utils.ProductsUtils
import quamedex.utils.TicketUtils
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.DictionaryRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.TSPRepository
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import kotlinx.coroutines.CoroutineDispatcher
import reminder.alarm.AlarmScheduler
import sale.repository.ProductRepository
import sale.repository.BannerRepository
import sale.repository.TicketIconResolver
import sale.repository.VehicleRepository
import pl.fenteto.module.network.repository.ValidationIdComparator

class TicketDetailsViewModel(
    application: Application,
    val userDataRepository: UserDataRepository,
    val productRepository: ProductRepository,
    val mmmRepository: MMMRepository,
    val cicoRepository: CiCoRepository,
    val tspRepository: TSPRepository,
    val userManager: UserManager,
    val ticketUtils: TicketUtils,
    val vehicleRepository: VehicleRepository,
    val dictionaryRepository: DictionaryRepository,
    val ciCoRepository: CiCoRepository,
    val locationManager: LocationFinder,
    val navigator: MenuNavigator,
    val timeRepository: TimeRepository,
    val productsUtils: ProductsUtils,
    val busManager: AuthViewModel,
    val remindersManager: AlarmScheduler,
    val dateUtils2: DateUtils2,
    val ticketHandlerRepository: TicketHandlerRepository,
    val iconRepository: TicketIconResolver,
    val stringResourceProvider: StringResources,
    val userAccountProtoStore: UserAccountProtoStore,
    val bannerRepository: BannerRepository,
    val zonesDictionaryDependencies: ZonesDictionaryDependencies,
    val lockedAppHelper: CoroutineDispatcher
) :
    BaseAndroidViewModel(application) {
    /**
     * Both values are read from mmmRepository once, when the ViewModel is constructed.
     */
    val ticketZoneValidityTime = mmmRepository.getTicketZoneValidityTime()
    val ticketCicoLength = mmmRepository.getTicketCICOLength()

    /**
     * createDefaultValidation reads the payment type from this property. buildDetailItems does
     * not, because its own trip parameter shadows it, so this field must be set separately.
     */
    var trip: SPOTripOfPassengerGET? = null

    var location: Location? = null

    /**
     * Every ActionMessage carries a ResultState wrapped in ConsumableValue. postValue lets it be
     * posted from any thread.
     */
    val errorState = MutableLiveData<ConsumableValue<ActionMessage<ResultState>>>()

    val qrBitmap = MutableLiveData<Bitmap>()

    /**
     * The pattern is fixed, and the default locale is captured when the ViewModel is created.
     */
    val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Both fields start as null until a stop is stored.
     */
    val nextData = MutableStateFlow(NextData(null, null))

    val isLoading = MutableStateFlow(false)

    data class NextData(
        val stopDescription: String?,
        val stopCode: String?
    )

    data class MultiTicketData(
        val stopName: String?,
        val lineCode: String?,
        val transportMeanCode: String?
    )

    /**
     * These are the outcomes reported through errorState. The shown code posts only
     * ERROR_TRY_AGAIN, through postErrorTryAgain.
     */
    enum class ResultState {
        CO_SUCCESS,
        ERROR,
        PERMISSION_NOT_GRANTED,
        LOCATION_FAILURE,
        LOCATION_IS_NOT_ENABLED,
        NO_STOPS_NEARBY,
        ERROR_TRY_AGAIN,
        ZONE_LIST,
        REFRESH_TRIP_SUCCESS,
        FETCH_MULTITRIP_STOP_NAME,
        CANCELLED_TRIP_SUCCESS,
        ROUTE_DIRECTION,
        CURRENT_STOP_NAME
    }

    /**
     * Returns v2's parsed tariff time minus v1's, using the parsed values' time property. It is
     * null when either parse yields null. Note the argument order: buildDetailItems calls it with
     * the check-in first, so a CO/CI pair gets the check-out time minus the check-in time.
     */
    fun timeDifference(v1: SPOTripOfPassengerGET.Validation?, v2: SPOTripOfPassengerGET.Validation?): Long? {
        val t1 = dateUtils2.parseWithAnyPattern(v2?.stopTariffTime ?: "", productsUtils.dateFormats)
        val t2 = dateUtils2.parseWithAnyPattern(v1?.stopTariffTime ?: "", productsUtils.dateFormats)
        return if (t1 == null || t2 == null) null
        else t1.time - t2.time
    }

    // Placeholder validation carrying only the trip's payment type (defaults to "EPurse").
    fun createDefaultValidation(): SPOTripOfPassengerGET.Validation {
        // Each call builds a new object. The payment type comes from the ViewModel's trip property
        // at call time and falls back to "EPurse" when that property or its paymentType is null.
        return SPOTripOfPassengerGET.Validation(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null,
            trip?.paymentType ?: "EPurse",
            null,
            null
        )
    }

    /**
     * Builds one header row and then one row per validation or per check-out/check-in pair, in
     * ValidationIdComparator order. When several cases match, the first matching branch wins.
     * Validations that match no pairing rule get a row with a placeholder co. Example, not in
     * journey, sorted [CO at stop A 10:05, CI at stop B 10:20, CI at stop C 11:00]: idx 0 pairs CO
     * with CI, giving timeRange "10:20 - 10:05", and sets index to 1; idx 1 is skipped; idx 2 is
     * last, so it falls to the placeholder branch.
     */
    suspend fun buildDetailItems(
        trip: SPOTripOfPassengerGET
    ) = run {
        val headerType = ListItemType.HEADER
        val itemType = ListItemType.ITEM

        // The remaining time comes from the trip selected in ticketHandlerRepository, not from the
        // trip parameter. It is null when nothing is selected.
        val nextStopLeftTime = ticketHandlerRepository.selectedTrip.value?.leftTimeNum
        val reservation = ticketUtils.getReservationStructure(listOfSingle(trip))
        // The trip counts as in journey only when its reservation structure has at least one
        // entry. A null structure counts as zero.
        val isInJourney = (reservation?.size ?: 0) > 0

        // Index of a validation already consumed as the check-in of a check-out/check-in pair.
        var index = -1

        val pairList = mutableListOf<PairOfValidations>()

        // This is var because it can be replaced once by a validations header. Later rows copy
        // header.header from whichever header is current.
        var header: PairOfValidations = PairOfValidations(
            ci = null,
            co = null,
            header = when {
                isInJourney -> stringResourceProvider.getString(R.string.ticket_details_in_journey)
                else -> stringResourceProvider.getString(R.string.dynamic_details_validations)
            },
            itemType = headerType,
            timeCalc = null,
            timeRange = null
        )
        pairList.add(header)

        // A null validations list leaves only the first header row.
        trip.validations?.sortedWith(ValidationIdComparator())?.let { vList ->
            for (idx in vList.indices) {
                // This skips the check-in already used as the second half of the previous CO/CI
                // pair. index is only ever set to idx + 1, so the skip applies to the very next
                // iteration.
                if (idx == index) continue

                // This holds only when the in-journey header is followed by exactly one row. The
                // rows after that move under a validations header. Once that header is added the
                // list has three entries, so this can happen at most once.
                if (pairList.size == 2
                    && header.header != stringResourceProvider.getString(R.string.dynamic_details_validations)
                ) {
                    header = PairOfValidations(
                        ci = null,
                        co = null,
                        header = stringResourceProvider.getString(R.string.dynamic_details_validations),
                        itemType = headerType,
                        timeCalc = null,
                        timeRange = null
                    )
                    pairList.add(header)
                }

                when {
                    // A lone validation on an in-journey trip becomes one row that shows the
                    // selected trip's remaining time and its stop time, and the loop stops.
                    vList.size == 1
                        && isInJourney -> {
                        pairList.add(
                            PairOfValidations(
                                ci = vList[idx],
                                co = null,
                                header = header.header,
                                itemType = itemType,
                                timeCalc = nextStopLeftTime,
                                timeRange = formatStopTime(vList[idx])
                            )
                        )
                        break
                    }

                    // In journey, the first validation always gets its own row with the remaining
                    // time, even if it is a check-out that would otherwise pair with the next
                    // check-in.
                    idx == 0
                        && isInJourney -> pairList.add(
                        PairOfValidations(
                            ci = vList[idx],
                            co = null,
                            header = header.header,
                            itemType = itemType,
                            timeCalc = nextStopLeftTime,
                            timeRange = formatStopTime(vList[idx])
                        )
                    )

                    (idx + 1) < vList.size
                        && vList[idx]?.validationType?.startsWith("CI") ?: false
                        && vList[idx + 1]?.validationType?.startsWith("CI") ?: false -> {
                        // When two check-ins come back to back, the first has no check-out, so it
                        // gets the placeholder and no time values.
                        pairList.add(
                            PairOfValidations(
                                ci = vList[idx],
                                co = createDefaultValidation(),
                                header = header.header,
                                itemType = itemType,
                                timeCalc = null,
                                timeRange = null
                            )
                        )
                    }

                    (idx + 1) < vList.size
                        && vList[idx]?.validationType?.startsWith("CO") ?: false
                        && vList[idx + 1]?.validationType?.startsWith("CI") ?: false -> {
                        // At the same stop the duration is 0 and no range is shown. Otherwise the
                        // range reads check-in time, then check-out time, and is null if either
                        // time fails to parse.
                        pairList.add(
                            if (vList[idx]?.stopId == vList[idx + 1]?.stopId) PairOfValidations(
                                ci = vList[idx + 1],
                                co = vList[idx],
                                header = header.header,
                                itemType = itemType,
                                timeCalc = 0L,
                                timeRange = null
                            ) else PairOfValidations(
                                ci = vList[idx + 1],
                                co = vList[idx],
                                header = header.header,
                                itemType = itemType,
                                timeCalc = timeDifference(vList[idx + 1], vList[idx]),
                                timeRange = when (val t1 =
                                    dateUtils2.parseWithAnyPattern(
                                        vList[idx + 1]?.stopTariffTime ?: "",
                                        productsUtils.dateFormats
                                    )) {
                                    null -> null
                                    else -> when (val t2 = dateUtils2.parseWithAnyPattern(
                                        vList[idx]?.stopTariffTime ?: "",
                                        productsUtils.dateFormats
                                    )) {
                                        null -> null
                                        else -> "${
                                            dateUtils2.formatDate(
                                                "HH:mm",
                                                t1
                                            )
                                        } - ${
                                            dateUtils2.formatDate(
                                                "HH:mm",
                                                t2
                                            )
                                        }"
                                    }
                                }
                            )
                        )
                        // This marks the paired check-in so the next iteration skips it.
                        index = idx + 1
                    }

                    else -> pairList.add(
                        PairOfValidations(
                            ci = vList[idx],
                            co = createDefaultValidation(),
                            header = header.header,
                            itemType = itemType,
                            timeCalc = timeDifference(vList[idx], createDefaultValidation()),
                            timeRange = null
                        )
                    )
                }
            }
        }

        // Because this is the last expression of run, its value is what buildDetailItems returns.
        ListItem.ListBackgrounds.assignBackgrounds(pairList)
    }

    fun postErrorTryAgain() {
        errorState.postValue(
            ConsumableValue(
                ActionMessage(ResultState.ERROR_TRY_AGAIN, null)
            )
        )
    }

    /**
     * Returns the stop tariff time as HH:mm, or null when the validation or its time is missing or
     * does not parse.
     */
    fun formatStopTime(validation: SPOTripOfPassengerGET.Validation?): String? {
        val t1 = dateUtils2.parseWithAnyPattern(
            validation?.stopTariffTime ?: "",
            productsUtils.dateFormats
        )
        return if (t1 == null) null
        else dateUtils2.formatDate("HH:mm", t1)
    }

    /**
     * This is one list row. Header rows have a null ci and co and a header text. Item rows carry
     * the validation(s), plus an optional duration (timeCalc) and an HH:mm range.
     */
    data class PairOfValidations(
        val ci: SPOTripOfPassengerGET.Validation?,
        val co: SPOTripOfPassengerGET.Validation?,
        val header: String? = null,
        private val itemType: ListItemType,
        var bg: Int? = null,
        val timeCalc: Long? = null,
        val timeRange: String? = null
    ) : ListItem() {
        override fun getItemType(): ListItemType = itemType

        /**
         * bg stays null until a background is assigned through this override.
         */
        override fun setBackground(bg: Int?) {
            this.bg = bg
        }
    }
}
