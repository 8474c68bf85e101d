/*
 * Sets up the consents screen's coroutines: it wires the bottom menu, checks once whether the
 * client's identifier is blocked, locked or open, and mirrors trip processing into the menu's
 * expanded state. ConsentsActivity launches this function object as a coroutine body; invoke hands
 * control to startObservingFlows, which starts three sibling coroutines that read the activity's
 * viewModel, binding and navigator.
 */
package consents2

import app.ui.base.getAccessOnlyForOwnerWarning
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.lifecycle.repeatOnLifecycle
import app.model2.ErrorName
import app.model2.UiState
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity
import pl.fenteto.module.network.repository.IdentificationState

/**
 * Implementing this suspend-shaped function type lets the instance stand in for a coroutine
 * lambda; invoke returns either the result or the suspension marker from
 * startCoroutineUninterceptedOrReturn.
 */
class StartObservingFlows(private val activity: ConsentsActivity) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form ConsentsActivity launches: the completion it passes is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(activity: ConsentsActivity, completion: Continuation<*>?) : this(activity)

    /** Runs [startObservingFlows] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { startObservingFlows() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The three launches run concurrently as children of the block's scope, so none waits for
     * another and all are cancelled together.
     */
    suspend fun startObservingFlows() = repeatOnLifecycle(activity) {

        // ---------------------------------------------------------------------------------------
        launch {
            activity.viewModel.menuNavigator.setUpMenu(
                activity.binding.menuBottomComponent,
                activity,
                5,
                activity::getAccessOnlyForOwnerWarning,
            )
            // The menu is given the activity's lifecycleScope only after setUpMenu has configured
            // it.
            activity.binding.menuBottomComponent.setScope(activity.lifecycleScope)
        }

        // ---------------------------------------------------------------------------------------
        launch {
            val viewModel = activity.viewModel
            // A null account id skips the blocked check and goes straight to the error state
            // below.
            val userId = viewModel.userManager.getClientAccountId()
            val identification: Flow<UiState<IdentificationState>> = if (userId != null) {
                val mmmFid = viewModel.mmmRepository.getFirebaseInstallationId().getOrNull() ?: ""
                // Each state from the repository is wrapped in UiState.Success, so the when below
                // sees either Success or Error.
                viewModel.userDataRepository.checkIsIdentifierIsBlocked(userId, mmmFid)
                    .transform { emit(UiState.Success(it)) }
            } else {
                flowOf(UiState.Error(ErrorName(Throwable("fetchClientAccountId empty"))))
            }
            // The upstream is shared in viewModelScope and runs there only while this coroutine
            // waits for it; only its first value is used.
            val result = identification
                .shareIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed())
                .firstOrNull()
            // If the flow ends without emitting, result is null and falls to the else branch, so
            // nothing happens.
            when (result) {
                is UiState.Error -> {
                    // Shown for any error, including a missing client account id.
                    Toast.makeText(activity, R.string.cards_fetch_error, Toast.LENGTH_SHORT).show()
                }
                is UiState.Success -> {
                    when (result.data) {
                        IdentificationState.Blocked -> { // show blocked carrier page
                            activity.navigator.navigateToZalnoTix(activity)
                        }
                        IdentificationState.Locked -> { // show locked carrier page
                            activity.navigator.navigateToLockedCarrier(activity)
                        }
                        IdentificationState.Open -> {
                            // Consents are loaded only when the identifier is open; the other
                            // states navigate away instead.
                            activity.viewModel.loadConsents()
                        }
                    }
                }
                else -> Unit
            }
        }

        // ---------------------------------------------------------------------------------------
        launch {
            // Collection runs until the scope is cancelled; after an upstream error, catch logs it
            // and the flow completes, so expanded stops following processingTrip.
            activity.viewModel.ciCoRepository.processingTrip
                .onEach { tripProcessing ->
                    activity.binding.menuBottomComponent.expanded = tripProcessing
                }
                .catch { activity.viewModel.logError("isTripProcessing catch error") }
                .collect()
        }

    }
}
