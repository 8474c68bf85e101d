/*
 * Handles the swipe action on GpsCicoFragment by checking whether the current client's identifier
 * is open, locked or blocked, then sending the user down the matching path. Only the first emitted
 * state is used. An open identifier with a ticket handler present checks the trip status: an
 * active trip resets the swipe button and shows that trip's details, while no active trip opens
 * the CymeRen sheet and starts payment. Locked and blocked identifiers navigate to their own
 * screens, and errors show a toast. It calls requireContext, so the fragment must be attached.
 */
package app.cico.gps

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.model2.ErrorName
import app.model2.UiState
import app.cymeren.CymeRenFragment
import ticketdetails.TicketDetailsBottomSheet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton
import pl.fenteto.module.network.repository.IdentificationState

suspend fun GpsCicoFragment.swipeOnCoroutine() {
    // Without a client account id the identifier state cannot be checked, so an error is emitted instead
    val currentUserIdFlow: Flow<UiState<IdentificationState>> =
        gpsCicoViewModel.accountRepository.fetchClientAccountId()?.let { asyncClientAccountId ->
            val firebaseInstallationId =
                gpsCicoViewModel.installationRepository.getFirebaseInstallationId().value
            gpsCicoViewModel.userDataRepository.checkIsIdentifierIsBlocked(
                asyncClientAccountId.toInt(),
                firebaseInstallationId ?: ""
            ).transform { state ->
                emit(UiState.Success(state))
            }
        } ?: listOf(
            UiState.Error(
                ErrorName(
                    Throwable("fetchClientAccountId empty")
                )
            )
        ).asFlow()
    // firstOrNull suspends until the first value arrives and returns null if the flow completes
    // empty, in which case nothing below runs.
    val currentUserId =
        currentUserIdFlow.shareIn(gpsCicoViewModel.viewModelScope,
            SharingStarted.WhileSubscribed()).firstOrNull()

    currentUserId?.let {
        when (it) {
            is UiState.Success -> {
                when (it.data) {
                    IdentificationState.Open -> {
                        // With no ticket handler value, an open identifier does nothing at all.
                        if (cicoViewModel.ticketHandlerRepository.value != null) {
                            gpsCicoViewModel.checkTripStatus { isTripActive, trip ->
                                if (isTripActive) {
                                    // Unchecking returns the swipe button to its idle position,
                                    // since no new payment starts while a trip is active.
                                    with(binding) {
                                        (footerButton as SwipeButton).isChecked = false
                                    }
                                    // Only the first trip in the response is shown; a null or
                                    // empty response shows nothing.
                                    trip?.let { tripResponse ->
                                        tripResponse.firstOrNull()?.let { tripOfPassenger ->
                                            TicketDetailsBottomSheet.newInstance(
                                                ticketId = 0,
                                                tripOfPassenger = tripOfPassenger,
                                                validationDate = null).show(parentFragmentManager,
                                                "TicketDetailsBottomSheetFragment")
                                        }
                                    }
                                }
                                else {
                                    // The sheet is kept in the fragment's bottomSheet property so
                                    // other fragment code can reach it after it is shown.
                                    bottomSheet = CymeRenFragment.newInstance()
                                    bottomSheet?.show(childFragmentManager,
                                        "BottomCymeRen")

                                    // When the user data repository holds no value, payment
                                    // proceeds with "EPurse".
                                    gpsCicoViewModel.proceedPayment(cicoViewModel.userDataRepository.value
                                        ?: "EPurse")
                                }
                            }
                        }
                    }
                    IdentificationState.Locked -> {
                        menuNavigator.navigateToLockedCarrier(requireContext())
                    }
                    IdentificationState.Blocked -> {
                        menuNavigator.navigateToZalnoTix(requireContext())
                    }
                }
            }
            is UiState.Error -> {
                // Any other UiState variant falls to the empty else branch and is ignored.
                Toast.makeText(requireContext(),
                    R.string.cards_fetch_error,
                    Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }
}
