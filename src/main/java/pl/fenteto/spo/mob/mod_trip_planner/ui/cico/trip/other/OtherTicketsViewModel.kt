/*
 * Screen state and checks for using a multi-trip ticket on a ride. Trip mode, ride, vehicle code
 * and offline vehicle data are filled in from the screen's arguments. The offline data also
 * becomes the ticket selection. isTicketActive keeps only products that can still be used.
 * isSameProductValidated compares a product and ride with the newest validation in a recent time
 * window. ticketOffsetMillis turns a parameter into a timeout in milliseconds. getTickets returns
 * the sales LiveData filtered by device language, contract presets and the chosen tariffs. Results
 * reach the screen as Event values posted on ticketsLiveData.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel.TicketItem
import app.sale.types.ContractPresets
import model.ClockSource
import app.feature.FeatureFlags
import app.filter2.DataFilters
import app.filter2.FilterState
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import menu.MenuNavigator
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import sale.repository.ProductRepository
import sale.repository.TicketIconResolver
import quamedex.utils.ProductStatus
import quamedex.utils.ProductsUtils
import app.solbenex.TicketHandlerRepository
import app.logarchive.CountDownManager
import app.logarchive.TimeRepository
import app.transactions2.OfflineVehiclepositionData
import app.transactions2.TripData
import app.instance.UserManager
import app.viewmodel2.BaseViewModel

class OtherTicketsViewModel(
    val productRepository: ProductRepository,
    val cicoRepository: CiCoRepository,
    val userManager: UserManager,
    val ticketHandlerRepository: TicketHandlerRepository,
    val productsUtils: ProductsUtils,
    val timeRepository: TimeRepository,
    val mmmRepository: MMMRepository,
    @JvmField val navigator: MenuNavigator,
    val filterHolder: FilterState,
    val countDownRepository: CountDownManager,
    val ticketIconRepository: TicketIconResolver,
    val featureManager: FeatureFlags
) : BaseViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedTicket: TripData
    /**
     * Also set by the offlineValidData setter whenever that receives a non-null value.
     */
    var ticketSelection: OfflineVehiclepositionData? = null

    /**
     * Outcomes of fetching usable tickets and of validating a set of tickets. The companion names
     * are aliases of these same constants, so matching on either name gives the same result.
     */
    enum class Event {
        FETCH_AVAILABLE_TICKETS_SUCCESS,
        FETCH_AVAILABLE_TICKETS_ERROR,

        SET_OF_VALIDATION_ERROR,
        SET_OF_VALIDATION_SUCCESS,
        SET_OF_VALIDATION_PREVENT_DUPLICATE;

        /** The events under the names the other-tickets screen reacts to them by. */
        companion object {
            /** The multi-trip tickets that can be used here were fetched (data: the OtherTicket list). */
            val SHOW_AVAILABLE_TICKETS = FETCH_AVAILABLE_TICKETS_SUCCESS

            /** No usable multi-trip ticket could be fetched. */
            val SHOW_NO_TICKET_AVAILABLE = FETCH_AVAILABLE_TICKETS_ERROR

            /** The set of validations went through. */
            val SHOW_SUCCESS = SET_OF_VALIDATION_SUCCESS

            /** The same product was already validated for this ride. */
            val SHOW_ALREADY_VALID_TICKET = SET_OF_VALIDATION_PREVENT_DUPLICATE
        }
    }

    /** The trip screen's mode (1 automatic, 2 single ticket, 3 other tickets); null without arguments. */
    var tripMode: Int? = null

    /** The ride the screen was opened for; null without arguments. */
    var tripData: TripData? = null

    /** The code of the vehicle the screen was opened for. */
    var vehicleCode: String? = null

    /** The vehicle identified offline, when the screen was opened for one; it is also the ticket selection. */
    var offlineValidData: OfflineVehiclepositionData? = null
        set(value) {
            // Setting null clears only this field; the previous ticketSelection is kept.
            field = value
            if (value != null) ticketSelection = value
        }

    var ticketsLiveData = MutableLiveData<ConsumableValue<ActionMessage<Event>>>()

    /**
     * Emits once. A parameter of 60 seconds gives 60 * 1000L = 60000 ms, and a parameter that
     * yields nothing gives 0. The Long multiplier keeps the product out of Int overflow.
     */
    val ticketOffsetMillis = flow {
        val timeOutSeconds: Int = mmmRepository.getParamInt("CicoTicketPageTimeOut", 60).firstOrNull() ?: 0
        val offsetMillis: Long = timeOutSeconds * 1000L
        emit(offsetMillis)
    }

    /**
     * Checks run in order and return false at the first one that fails. A product passes only if
     * it is multi-trip, active or available, and has uses left.
     */
    suspend fun isTicketActive(product: ProductResourceV2): Boolean {
        val isMultiTrip = productsUtils.isMultiTripTickets(product)
        if (!isMultiTrip)
            return false
        val ticketStatus = productsUtils.getTicketStatus(product)
        // Any other status, such as an expired ticket, rejects the product.
        val statuses = listOf(ProductStatus.ACTIVE, ProductStatus.AVAILABLE)
        if (!statuses.contains(ticketStatus))
            return false
        val remainingLimit = productsUtils.getRemainingLimit(product)
        // Both zero and a negative remaining limit count as used up.
        if (remainingLimit <= 0)
            return false

        return true
    }

    var rideId: Int? = null
    var lastTicketCode: String? = null
    /**
     * The window runs from now back by the product's "TimeSingleTicket" minutes. With 120, a check
     * at 10:00 looks at validations from 08:00 to 10:00.
     */
    suspend fun isSameProductValidated(ticket: TripData?, product: ProductResourceV2?): Boolean {
        // A null product queries sales with definition id -1.
        val similarTicketSales = productRepository.getSales(product?.getProductDefinitionId() ?: -1)
        // A missing or non-numeric value falls back to 120 minutes.
        val timeSingleTicketMinutes = similarTicketSales.find { it.code == "TimeSingleTicket" }?.value?.toLongOrNull() ?: 120L

        val from = timeRepository.currentOffsetDateTime().minusMinutes(timeSingleTicketMinutes)
        val to = timeRepository.currentOffsetDateTime()

        // A failed request counts as no validation found.
        val ticketValidation = cicoRepository.getValidations(
            "ge=${timeRepository.formatIsoDateTime(from)}",
            "le=${timeRepository.formatIsoDateTime(to)}",
            "Validati"
        ).catch { }
        // A failed request or an empty flow yields null here, so the result is false.
        val validations = ticketValidation.firstOrNull()
            ?: return false
        // The newest validation is the one with the highest id, and null entries rank as -1.
        val lastValidation = validations.get_embedded()?.getSPOValidationV2GETList()?.maxByOrNull { it?.getValidationId() ?: -1 }
            ?: return false


        // Either the pgid or the coded PGID must match. Each comparison needs the validation's
        // value to be non-null, so two null ids never count as a match.
        val similarProduct =
            (lastValidation.getValidatedProduct()?.getPgid() != null && lastValidation.getValidatedProduct()
                ?.getPgid() == product?.getPgid())
                    || (lastValidation.getValidatedProduct()?.getCodedPGID() != null && lastValidation.getValidatedProduct()
                ?.getCodedPGID() == product?.getCodedPGID())

        // A null ticket contributes a null ride id to this comparison.
        val similarRide = ticket?.rideId == lastValidation.getRideId()

        return similarProduct && similarRide
    }

    /**
     * Contract types and nature come from the single-ticket presets, falling back to "ALL".
     * Classes come from the filter's tariffs, or "-1" when filters or tariffs are null.
     */
    fun getTickets(filters: DataFilters?): LiveData<List<ClockSource>> {
        val deviceLanguage = Locale.getDefault().language
        val contractPresets = ContractPresets.singleTicketFilters
        val contractTypes = contractPresets["contractType"] ?: listOf("ALL")
        val contractClasses = filters?.tariffs ?: listOf("-1")
        val contractNature = contractPresets["contractClass"] ?: listOf("ALL")

        val sales = productRepository.getSalesLiveData(contractTypes, contractNature, deviceLanguage, contractClasses = contractClasses)
        return sales
    }
}
