package pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails

import android.location.Location
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.location.LocationFinder
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.solbenex.TicketHandlerRepository
import app.viewmodel2.BaseViewModel
import app.zalrizo.NearestStopsLoader
import app.zalrizo.TripValidationSaver
import kotlinx.coroutines.launch
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.TSPRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import quamedex.utils.ProductsUtils
import reminder.alarm.AlarmScheduler
import sale.repository.ProductRepository

/**
 * State of the train-trip screen: the train stops near the passenger, the stop the passenger
 * picked, and the check-in/check-out calls that change or end a trip on rails.
 */
class NearestZalriZoViewModel(
    val locationManager: LocationFinder,
    val mmmRepository: MMMRepository,
    val cicoRepository: CiCoRepository,
    val tspRepository: TSPRepository,
    val productRepository: ProductRepository,
    val remindersManager: AlarmScheduler,
    val ticketHandlerRepository: TicketHandlerRepository,
    val productsUtils: ProductsUtils
) : BaseViewModel() {

    enum class NearestStopsError {
        /** The trip, or its latest validation, is missing. */
        EMPTY_TRIP_OF_PASSENGER,

        /** No train stop has been picked yet. */
        NO_STOP_SELECTED,

        /** The stop lookup failed; the message carries the error text. */
        ERROR
    }

    /** A one-line result shown to the user; success tells whether the screen may close. */
    data class CicoMsg(@StringRes val message: Int, val success: Boolean)

    /** Train stops within the configured radius; null when the lookup gave nothing. */
    val nearestStops = MutableLiveData<List<NearestStop>?>()

    val tripValidationResult = MutableLiveData<ConsumableValue<ActionMessage<NearestStopsError>>>()

    val cicoMessage = MutableLiveData<CicoMsg>()

    /** True while no train stop is known near the passenger, so the trip can end only without one. */
    var validationPending: Boolean = true

    val isValidationPending: Boolean
        get() = validationPending

    /** The stop the passenger picked from nearestStops. */
    var selectedStop: NearestStop? = null

    fun loadNearestStops(location: Location) {
        viewModelScope.launch {
            NearestStopsLoader(this@NearestZalriZoViewModel, location).load()
        }
    }

    /**
     * Sends the passenger's latest validation at the picked stop. endTrip true ends the trip there;
     * false changes trains, checking in again at the same stop.
     */
    suspend fun validateTrip(accountId: Int, trip: SPOTripOfPassengerGET, endTrip: Boolean) {
        val stop = selectedStop
        if (stop == null) {
            tripValidationResult.postValue(ConsumableValue(ActionMessage(NearestStopsError.NO_STOP_SELECTED, null)))
            return
        }
        val validation = trip.validations?.filterNotNull()?.maxByOrNull { it.validationId ?: 0 }
        if (validation == null) {
            tripValidationResult.postValue(ConsumableValue(ActionMessage(NearestStopsError.EMPTY_TRIP_OF_PASSENGER, null)))
            return
        }
        TripValidationSaver(accountId, stop, validation, trip, this, endTrip).save()
    }
}
