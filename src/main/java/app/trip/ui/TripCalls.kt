package app.trip.ui

import androidx.lifecycle.viewModelScope
import app.transactions2.TripData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfileResponseV2
import sale.repository.ProductRepository
import sale.repository.TariffProfileCoroutine

// The forms in which the trip screen reads the product repository.

/**
 * Emits the tariff profile with this id once; a profile the server does not know (404) emits
 * null, any other failure is logged and thrown (see TariffProfileCoroutine).
 */
fun ProductRepository.fetchTariffProfile(tariffProfileId: Int): Flow<TariffProfileResponseV2?> = flow {
    @Suppress("UNCHECKED_CAST")
    TariffProfileCoroutine(this@fetchTariffProfile, tariffProfileId)(this as FlowCollector<Any?>)
}

/**
 * Starts the trip on the server (see startTrip) in the view model's scope, paying with
 * paymentMethodCode; done runs when the server sends the user home.
 */
fun launchStartTrip(model: TripActivityViewModel, trip: TripData?, paymentMethodCode: String?, done: () -> Unit): Job =
    model.viewModelScope.launch { startTrip(model, trip, paymentMethodCode, done) }
