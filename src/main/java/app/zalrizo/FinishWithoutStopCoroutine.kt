/*
 * Runs after the user confirms ending a rail trip with no stop chosen. It closes the confirmation
 * sheet and swaps the sheet in stateHolder for a CymeRen sheet. It logs an event and picks the
 * trip's validation with the highest validationId. That validation, the trip and the client
 * account id go to FinishWithoutStopValidationCoroutine, launched in the view model scope. A
 * missing trip or validation posts EMPTY_TRIP_OF_PASSENGER. A missing account id logs an error and
 * sets a failure message.
 */
package app.zalrizo

import app.cymeren.CymeRenFragment
import app.model2.ActionMessage
import app.model2.ConsumableValue
import androidx.lifecycle.viewModelScope
import dialog.BottomDialogSheetFragment
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel

class FinishWithoutStopCoroutine(
    private val sheet: BottomDialogSheetFragment,
    private val fragment: NearestZalriZoFragment
) {

    suspend fun run() {
        sheet.dismiss()
        with(fragment) {
            stateHolder?.dismiss()
            val cymeRenFragment = CymeRenFragment.create()
            cymeRenFragment.show(
                parentFragmentManager,
                "BottomCymeRen"
            )
            stateHolder = cymeRenFragment
            val trip = tripOfPassenger
            viewModel.logRepository.logEvent(
                "finishTrainTripValidationWithoutStop",
                mapOf(
                    Pair("finishTrainTripValidationWithoutStop", "true")
                )
            )

            // Validation with the highest id
            val validation = trip?.validations?.maxByOrNull {
                // Null entries rank as 0. With ids 5, null and 9, the entry with 9 wins. An empty
                // list gives null, and so does a list holding only nulls, since the null element
                // itself is picked.
                it?.validationId ?: 0
            }
            // Testing trip as well lets it be used as non-null in the launch below.
            if (validation == null || trip == null) {
                viewModel.tripValidationResult.postValue(
                    ConsumableValue(
                        ActionMessage(
                            NearestZalriZoViewModel.NearestStopsError.EMPTY_TRIP_OF_PASSENGER,
                            null
                        )
                    )
                )
                return
            } else {
                viewModel.cicoRepository.userManager.getClientAccountId()
                    ?.let { clientAccountId ->
                        viewModel.viewModelScope.launch {
                            FinishWithoutStopValidationCoroutine(
                                viewModel,
                                validation,
                                trip,
                                clientAccountId
                            ).run()
                        }
                    } ?: run {
                    // Unlike BindUiCoroutine, this path logs only the error and no separate event.
                    val message = "finishTrainTripValidationWithoutStop clientAccountId is null"
                    viewModel.logRepository.logError(message, null)
                    viewModel.cicoMessage.value = NearestZalriZoViewModel.CicoMsg(
                        R.string.fail_end_train_trip,
                        false
                    )
                }
            }
        }
    }
}
