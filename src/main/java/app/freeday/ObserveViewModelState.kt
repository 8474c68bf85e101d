/*
 * Collects the view model's UI state and mirrors it into one label: success shows the label with
 * the payload as text, idle hides it, and errors are only logged. Invoking the object runs
 * observe, which suspends until the view lifecycle is destroyed.
 */
package app.freeday

import android.view.View
import app.model2.UiState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Renders the free transport day description state into the fragment's views.
class ObserveViewModelState(private val fragment: FreeTransportDayInfoFragment) : suspend (CoroutineScope) -> Unit {
    /** The form the fragment launches in its view lifecycle scope; the completion is supplied by the launch. */
    constructor(fragment: FreeTransportDayInfoFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    /**
     * repeatOnLifecycle cancels collection when the view stops and restarts it on each start, so
     * the current state value is re-applied after every return to the screen.
     */
    suspend fun observe() = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        (fragment.viewModel.state as MutableStateFlow<*>).asStateFlow()
            .onEach { uiState ->
                when (uiState) {
                    is UiState.Error -> {
                        // Errors leave the label as it was, showing or hiding whatever the last
                        // success or idle state set.
                        fragment.viewModel.logRepository.error("getDescriptionForFreeTransportDay: " + uiState.error.throwable, null)
                    }
                    is UiState.Success<*> -> {
                        fragment.binding!!.labelOne.visibility = View.VISIBLE
                        // A non-String payload becomes null through the safe cast, which the
                        // TextView shows as empty text.
                        fragment.binding!!.labelOne.text = uiState.data as? String
                    }
                    is UiState.Idle -> {

                        // GONE rather than INVISIBLE, so the hidden label takes no layout space.
                        fragment.binding!!.labelOne.visibility = View.GONE
                    }
                    else -> Unit
                }
            }
            .catch { throwable ->
                fragment.viewModel.logRepository.error("getDescriptionForFreeTransportDay: " + throwable, null)
            }
            .collect()
    }
}
