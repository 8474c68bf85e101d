/*
 * Decides where the phone-number edit screen goes by asking whether the client's identifier is
 * blocked. Without a client account id it builds a one-item flow holding an error; otherwise it
 * turns the repository's identification check into successes. Only the first item is read: an
 * error shows a short toast, Blocked and Locked open their own screens through the navigator, Open
 * starts PIN verification, and any other state does nothing. The class wraps the function as a
 * suspend lambda taking a CoroutineScope so it can be launched.
 */
package app.ui.mydata

import android.content.Intent
import android.widget.Toast
import app.model2.ErrorName
import app.model2.UiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.repository.IdentificationState
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity

suspend fun CheckBlockedNavigationSuspend(fragment: EditPhoneNumberFragment) {
    val model = fragment.viewModel
    // Each identification state from the repository becomes UiState.Success, so both branches give
    // a flow of the same UiState type.
    val identificationFlow: Flow<UiState<IdentificationState>> =
        model.userManager.getClientAccountId()?.let { clientAccountId ->
            model.userDataRepository.checkIsIdentifierIsBlocked(
                clientAccountId.toInt(),
                model.mmmRepository.getFirebaseInstallationId().value ?: ""
            ).transform { identificationState ->
                emit(UiState.Success(identificationState))
            }
        } ?: run {
            // A missing account id never reaches the repository; the error is emitted as a value,
            // so the toast branch handles it like a failed check.
            flowOf(
                UiState.Error(
                    ErrorName(
                        Throwable("fetchClientAccountId empty")
                    )
                )
            )
        }
    // The identifier check's first answer decides.
    val state = identificationFlow.first()
    if (state != null) {
        when (state) {
            is UiState.Error ->
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.cards_fetch_error,
                    Toast.LENGTH_SHORT
                ).show()

            is UiState.Success ->
                when (state.data) {
                    IdentificationState.Blocked ->
                        fragment.navigator.navigateToZalnoTix(fragment.requireContext())

                    IdentificationState.Locked ->
                        fragment.navigator.navigateToLockedCarrier(fragment.requireContext())

                    IdentificationState.Open ->
                        fragment.requestPinAuth.launch(
                            Intent(
                                fragment.requireActivity(),
                                VerifyPinActivity::class.java
                            )
                        )

                    else -> {}
                }

            else -> {}
        }
    }
}

/** The launchable form of [CheckBlockedNavigationSuspend] that PhoneClickListener starts; the launch supplies the completion. */
class CheckBlockedNavigationSuspend(
    private val fragment: EditPhoneNumberFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; invoking runs the top-level function for the stored fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) = CheckBlockedNavigationSuspend(fragment)
}
