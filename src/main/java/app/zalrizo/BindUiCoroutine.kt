/*
 * Handles a request to end the current rail trip from the nearest-stop screen, choosing between
 * two paths on viewModel.isValidationPending. When no validation is pending, it closes whatever
 * sheet stateHolder holds, shows a CymeRen sheet in its place, and launches
 * FinishTrainTripCoroutine in the view model scope. If there is no client account id, it logs an
 * error and sets a failure message instead. Otherwise it shows an OK/cancel sheet, kept in
 * presenter, whose note includes the RailwayFee parameter, read with a default of 3000.
 */
package app.zalrizo

import app.cymeren.CymeRenFragment
import app.util.DateTimeUtils
import dialog.BottomDialogSheetFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel

class BindUiCoroutine(private val outerFragment: NearestZalriZoFragment) {

    suspend fun run() {
        with(outerFragment) {
            // Only the else branch suspends, at first(), which waits for the first value of the
            // fee parameter; a null value passes null to DateTimeUtils.format's caller chain.
            if (!viewModel.isValidationPending) {
                // The old sheet must be dismissed before stateHolder is overwritten, or it would
                // stay on screen with nothing left referring to it.
                stateHolder?.dismiss()
                val cymeRenFragment = CymeRenFragment.create()
                cymeRenFragment.show(
                    outerFragment.parentFragmentManager,
                    "BottomCymeRen"
                )
                stateHolder = cymeRenFragment
                // May be null; FinishTrainTripCoroutine turns that into an EMPTY_TRIP_OF_PASSENGER
                // result.
                val trip = this.tripOfPassenger
                viewModel.cicoRepository.userManager.getClientAccountId()
                    ?.let { clientAccountId ->
                        viewModel.viewModelScope.launch {
                            FinishTrainTripCoroutine(
                                trip,
                                outerFragment.viewModel,
                                clientAccountId
                            ).run()
                        }
                    } ?: run {
                    val message = "finishTrainTrip clientAccountId is null"
                    viewModel.logRepository.logError(message, null)
                    viewModel.logRepository.logEvent(
                        "finishTrainTrip",
                        mapOf(
                            Pair("finishTrainTrip", "true")
                        )
                    )
                    // False accompanies every failure message in these classes, and true
                    // accompanies the success message.
                    viewModel.cicoMessage.value = NearestZalriZoViewModel.CicoMsg(
                        R.string.fail_end_train_trip,
                        false
                    )
                }
            } else {
                // No stop chosen: ask the user to confirm ending the trip with the railway fee
                presenter = BottomDialogSheetFragment(
                    BottomDialogSheetFragment.Type2.OK_CANCEL,
                    getString(R.string.nearest_train_stop_no_stop_specified),
                        getString(
                            R.string.nearest_train_stop_no_stop_specified_note,
                            viewModel.mmmRepository.getParamInt("RailwayFee", 3000).first()
                                ?.let { DateTimeUtils.format(it) }),
                    getString(R.string.nearest_train_stop_confirmation),
                    getString(R.string.cancel_underline),
                    outerFragment, 0, 0
                )
                presenter?.show(outerFragment.parentFragmentManager, "DialogSheet")
            }
        }
    }


}
