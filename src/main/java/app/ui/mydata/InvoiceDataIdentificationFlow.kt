/*
 * Checks whether the signed-in client's identifier is blocked and routes the invoice data screen
 * to match. The class is itself a suspend function of a CoroutineScope, so a launch can run it
 * directly, and invoke ignores the scope. identify reads only the first UiState, from the
 * repository or from an error flow when there is no client account id. It then shows a toast,
 * opens one of two navigator screens, or, for an open identifier with the subtitle label enabled,
 * refreshes validation and starts PIN verification.
 */
package app.ui.mydata

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.IdentificationState
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity
import app.model2.ErrorName
import app.model2.UiState

class InvoiceDataIdentificationFlow(
    private val fragment: EditInvoiceDataFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form InvoiceClickListener launches; the launch supplies the completion. */
    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: EditInvoiceDataFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = identify()

    suspend fun identify() {
        val viewModel = fragment.viewModel
        // Each repository state is wrapped in UiState.Success. With no client account id the flow
        // holds a single UiState.Error instead, so the Error branch below shows the toast.
        val identificationFlow: Flow<UiState<IdentificationState>> = viewModel.userManager
            .getClientAccountId()
            ?.toInt()
            ?.let { accountId ->
                val blockedState = viewModel.userDataRepository.checkIsIdentifierIsBlocked(accountId, viewModel.mmmRepository.getFirebaseInstallationId().value ?: "")
                flow { blockedState.collect { emit(UiState.Success(it)) } }
            } ?: MutableStateFlow<UiState<IdentificationState>>(
                UiState.Error(ErrorName(Throwable("fetchClientAccountId empty")))
            ).asStateFlow()
        // firstOrNull collects only the first value and then stops collecting. If the flow
        // completes without any value, nothing is shown or launched.
        identificationFlow
            .firstOrNull()
            ?.let { result ->
                when (result) {
                    is UiState.Error -> Toast.makeText(
                        fragment.requireContext(),
                        R.string.cards_fetch_error,
                        Toast.LENGTH_SHORT
                    ).show()

                    is UiState.Success -> when(result.data) {
                        IdentificationState.Blocked -> {
                            fragment.navigator.navigateToZalnoTix(fragment.requireContext())
                        }
                        IdentificationState.Locked -> {
                            fragment.navigator.navigateToLockedCarrier(fragment.requireContext())
                        }
                        IdentificationState.Open -> {
                            // With the subtitle label disabled, an open identifier leads to no
                            // action at all.
                            when(fragment.binding.subtitleLabel.isEnabled) {
                                true -> {
                                    // The seven field handlers run, in this order, only while
                                    // viewModel.isSaving is true. When it is false, validation
                                    // runs on the flags as they already stand.
                                    when(fragment.viewModel.isSaving) {
                                        true -> {
                                            fragment.onShortNameChanged()
                                            fragment.onNameChanged()
                                            fragment.onPostCodeChanged()
                                            fragment.onTownChanged()
                                            fragment.onStreetChanged()
                                            fragment.onStreetNumberChanged()
                                            fragment.onApartmentNumberChanged()
                                        }
                                        false -> Unit
                                    }
                                    fragment.updateValidation()
                                    // pickerLauncher is nullable, so when it is null no PIN screen
                                    // opens even though validation has already run.
                                    fragment.pickerLauncher?.launch(Intent(fragment.requireActivity(), VerifyPinActivity::class.java))
                                }
                                false -> Unit
                            }
                        }
                    }

                    else -> Unit
                }
            }
    }
}
