/*
 * Checks whether the signed-in client's identifier is blocked and routes the personal data screen
 * to match. The class is a plain function of a scope and a Continuation. invoke starts identify as
 * a coroutine on that continuation, returning either its result or the suspension marker. identify
 * reads the first UiState, from the repository or from an error when there is no client account
 * id. It then shows a toast, opens a navigator screen, or launches PIN verification.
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class PersonalDataIdentificationFlow(
    private val fragment: EditPersonalDataFragment
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form EditPersonalDataClickListener launches: the completion it passes is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: EditPersonalDataFragment, completion: Continuation<*>?) : this(fragment)

    /** Runs [identify] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { identify() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * An open identifier goes straight to PIN verification, with no form or validation step before
     * it.
     */
    suspend fun identify() {
        val viewModel = fragment.viewModel
        // Each state the repository emits is wrapped in UiState.Success. Without a client account
        // id, a single UiState.Error is used instead, so the toast is shown.
        val identificationFlow: Flow<UiState<IdentificationState>> = viewModel.userManager
            .getClientAccountId()
            ?.toInt()
            ?.let { accountId ->
                val blockedState = viewModel.userDataRepository.checkIsIdentifierIsBlocked(
                    accountId,
                    viewModel.mmmRepository.getFirebaseInstallationId().value
                        ?: ""
                )
                flow {
                    blockedState.collect { emit(UiState.Success(it)) }
                }
            }
            ?: MutableStateFlow<UiState<IdentificationState>>(
                UiState.Error(
                    ErrorName(Throwable("fetchClientAccountId empty"))
                )
            ).asStateFlow()
        // Only the first value is used and collection stops after it. A flow that ends empty leads
        // to no action.
        identificationFlow
            .firstOrNull()
            ?.let { result ->
                when (result) {
                    is UiState.Error -> {
                        // Only the missing-account-id case reaches this branch, because every
                        // repository state is wrapped as Success.
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.cards_fetch_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is UiState.Success -> {
                        when (result.data) {
                            IdentificationState.Blocked -> {
                                fragment.navigator.navigateToZalnoTix(fragment.requireContext())
                            }

                            IdentificationState.Locked -> {
                                fragment.navigator.navigateToLockedCarrier(fragment.requireContext())
                            }

                            IdentificationState.Open -> {
                                // Unlike pickerLauncher in the invoice flow, requestPinAuth is
                                // called with no null check.
                                fragment.requestPinAuth.launch(
                                    Intent(fragment.requireActivity(), VerifyPinActivity::class.java)
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
    }
}
