/*
 * Runs a trip-of-passenger check only when stored validation data exists. It sets the banner to
 * the error state, then calls checkTripOfPassenger with the stored account, cico and payment
 * values and collects the Boolean flow it returns. Each emitted result launches TripCheckFollowUp,
 * clears the stored data and calls showSolbeNex. A failure clears the data and logs it instead.
 */
package app.mainui

import app.logarchive.logError
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.events.ErrorUtils
import app.transactions2.TicketsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

data class TripOfPassengerCheck(private val mainViewModel: MainViewModel, val showSolbeNex: suspend () -> Unit) {
    suspend operator fun invoke() {
        Log.d("TICKET_BANNER", "checkTripOfPassengerIfNeeded")
        // first() takes only the currently stored data. When it is null, the check is skipped and
        // a log line is the only effect.
        mainViewModel.ciCoRepository.getTripOfPassengerValidationData().first()?.let {
            // The banner shows the error state until a check result arrives and showSolbeNex
            // runs.
            mainViewModel.bannerRepository.emitEvent(TicketsState.ErrorState)
            Log.d("TICKET_BANNER", "checkTripOfPassengerIfNeeded tripOfPassengerValidationData showSolbeNex")
            val activeTripOrTicketValidationDataFlow: Flow<Boolean> =
                mainViewModel.ciCoRepository.checkTripOfPassenger(
                    it.clientAccountId, it.cico, it.paymentType,
                    TripCheckRetryCallback(mainViewModel)
                )

            // onEach runs for every emitted Boolean, whatever its value. catch sees failures from
            // both the check flow and onEach, and collect() drives the flow.
            activeTripOrTicketValidationDataFlow
                .onEach { result -> TripBannerClearFlow(mainViewModel, showSolbeNex)(result) }
                .catch { throwable -> TripCheckErrorHandler(mainViewModel)(this, throwable) }
                .collect()
        } ?: run {
            Log.d("TICKET_BANNER", "checkTripOfPassengerIfNeeded tripOfPassengerValidationData is null, downloadBannerData")
        }
    }

    data class TripBannerClearFlow(val mainViewModel: MainViewModel, val showSolbeNex: suspend () -> Unit) {
        suspend operator fun invoke(result: Boolean) {
            // The follow-up is launched in viewModelScope, so it runs on its own and is not
            // awaited before the data is cleared and showSolbeNex runs.
            mainViewModel.let { mainViewModel ->
                mainViewModel.viewModelScope.launch { TripCheckFollowUp(mainViewModel).invoke() }
            }
            mainViewModel.let { mainViewModel ->
                mainViewModel.ciCoRepository
            }.clearTripOfPassengerValidationData()
            showSolbeNex()
        }
    }

    data class TripCheckErrorHandler(private val mainViewModel: MainViewModel) {
        suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
            // The stored validation data is cleared on the failure path as well as after each
            // result.
            mainViewModel.ciCoRepository.clearTripOfPassengerValidationData()
            mainViewModel.getLogRepository().logError(ErrorUtils.concat("", mainViewModel.javaClass.simpleName, "start checkTripOfPassengerIfNeeded"), throwable)
        }
    }

    data class TripCheckRetryCallback(private val mainViewModel: MainViewModel) : Function0<Unit> {
        override fun invoke() {
            // Launched rather than called directly, because this invoke is not suspending while
            // TripBannerUpdate's invoke is.
            mainViewModel.viewModelScope.launch { TripBannerUpdate(mainViewModel).invoke() }
        }
    }
}
