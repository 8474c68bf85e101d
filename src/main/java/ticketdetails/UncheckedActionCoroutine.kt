/*
 * Ends the passenger's trip after the checked swipe button is swiped back. A progress sheet opens
 * and is stored in bottomSheet. The active trip is then loaded on extraRepository through a
 * one-shot flow, collected in the caller's coroutine. The validation with the lowest id picks the
 * step: a rail check-in opens NearestZalriZoFragment, a vehicle or distance check-in stops the
 * trip, and any other type unchecks the button. A missing trip, an unhandled type or a thrown
 * error posts a try-again error, which onResult turns into the failure sheet.
 */
package ticketdetails

import app.logarchive.logError
import kotlinx.coroutines.flow.catch
import app.logarchive.log
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import app.cymeren.CymeRenFragment
import app.model2.ConsumableValue
import app.zalrizo.NearestZalriZoFragment

/**
 * Obsługa akcji po odznaczeniu przycisku przesunięcia na ekranie szczegółów biletu.
 */
object UncheckedActionCoroutine {
    internal suspend fun TicketDetailsFragment.uncheckedAction() {
        bottomSheet = CymeRenFragment.CymeRenFactory.newInstance().also {
            it.show(childFragmentManager, "BottomCymeRen")
        }
        // compareBy orders nulls first, so a null validation or one with a null validationId comes
        // out first and leads to the unhandled-type branch.
        fun comparing() = compareBy<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation?> { it?.validationId }

        viewModel.run {
            flow {
                emit(
                    getActiveTrip()
                )
            }.flowOn(
                extraRepository
            ).onEach { activeTrip ->
                if (activeTrip == null) {
                    logError("TicketDetailsFragment, uncheckedAction activeTrip is null")
                    postErrorTryAgain()
                    return@onEach
                }
                // Akcja zależy od typu walidacji o najniższym identyfikatorze
                val validation = activeTrip.validations?.sortedWith(comparing())?.firstOrNull()
                val validationType = validation?.validationType
                if (validationType == "CInRail") {
                    val nearestZalriZo = NearestZalriZoFragment()
                    nearestZalriZo.arguments = bundleOf("ARG_TRIP_OF_PASSENGER" to activeTrip)
                    nearestZalriZo.show(childFragmentManager, "NearestZalriZoFragment")
                    // Runs when that sheet completes: the loader turns on through postValue, which
                    // works from any thread, and the start action runs.
                    nearestZalriZo.completionCallback = {
                        loaderState.liveData.postValue(ConsumableValue(true))
                        onStartAction.invoke()
                    }
                } else if (validationType == "CInVehi" || validationType == "CInDist") {
                    // stopTrip is launched in viewModelScope, so it is tied to the view model
                    // rather than to this screen's view.
                    viewModelScope.launch {
                        stopTrip(activeTrip)
                    }
                } else {
                    logRepository.log("Not implemented for this validationType=${validation?.validationType}", "TicketDetailsFragment")
                    binding.swipeButton.isChecked = false
                    postErrorTryAgain()
                }
            }.catch {
                logError("TicketDetailsFragment, uncheckedAction error")
                postErrorTryAgain()
            }.collect()
        }
    }
}
