/*
 * Starts two independent coroutines in the given scope that tie the activity's view model to its
 * UI. The first runs once: if the repository reports trip validation completed it only logs,
 * otherwise it builds and immediately invokes a TripOfPassengerCheck, passing a lambda that calls
 * loadSolbeNex. The second collects processingTrip and copies each value into the bottom menu's
 * expanded flag.
 */
package pl.fenteto.innompa.module.core.ui.main

import android.util.Log
import app.mainui.TripOfPassengerCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object TicketBindingLauncher {

    fun bind(scope: CoroutineScope, activity: MainActivity) {
        scope.launch {
            with(activity.viewModel.ciCoRepository) {
                if (tripValidationCompleted())
                    Log.d("TICKET_BANNER", " repeatOnLifecycle(Lifecycle.State.STARTED) getActiveTickets")
                // A validation still waiting for its trip (GO_TO_HOME) is checked again here.
                else TripOfPassengerCheck(activity.viewModel) { activity.viewModel.loadSolbeNex() }()
            }

        }
        // Kept in its own launch so this collection runs alongside the one-shot check; an error
        // from the flow or from onEach is logged by catch, after which collection ends and the
        // menu stops following the flag.
        scope.launch {
            activity.viewModel.ciCoRepository.processingTrip
                .onEach { activity.binding.bottomMenu.expanded = it }
                .catch { activity.viewModel.logError("isTripProcessing catch error") }
                .collect()
        }
    }
}
