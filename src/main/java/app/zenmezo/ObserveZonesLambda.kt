/*
 * Drives the zones screen from the view model's route query while the fragment is started. Each
 * settled query is turned into zone states by a search flow, and a newer query cancels the older
 * search. The states start as Idle and are rendered on the fragment, and exceptions thrown while
 * rendering are logged.
 */
package app.zenmezo

import android.view.View
import androidx.lifecycle.viewModelScope
import app.events.ErrorUtils
import app.model2.UiState
import app.transactions2.Zone
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import lifecycleutils.repeatOnStarted
import pl.fenteto.module.network.repository.logError
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZenmeZoViewModel

class ObserveZonesLambda(private val fragment: ZenmeZoFragment) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The form the zones screen launches it in: the fragment and the (unused) completion. */
    constructor(fragment: ZenmeZoFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Lets the class run as a plain suspend lambda: the body is started on the given completion
     * and returns either its result at once or a suspension marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        fragment.repeatOnStarted {
            val viewModel = fragment.viewModel.value as ZenmeZoViewModel

            // debounce(800) waits for 800 ms without a new query, so queries at 0 and 500 ms give
            // one search at 1300 ms. stateIn's sharing coroutine uses the current context, so it
            // ends when this started block is cancelled.
            val states: StateFlow<UiState<List<Zone>>> =
                viewModel.routeState
                    .debounce(800)
                    .transformLatest { query -> ZoneSearchFlow(viewModel)(this, query) }
                    .stateIn(
                        CoroutineScope(currentCoroutineContext()),
                        SharingStarted.Eagerly,
                        UiState.Idle
                    )

            // An Error clears the list just like an empty result, and Idle changes nothing. A
            // StateFlow never completes, so collect() suspends until the block is cancelled.
            states.onEach { uiState ->
                when (uiState) {
                    is UiState.Success -> fragment.onRoutesLoaded(uiState.data)
                    is UiState.Error -> fragment.onRoutesLoaded(emptyList())
                    is UiState.Loading -> {
                        fragment.binding.zenmeZoLoadingView.visibility = View.VISIBLE
                        fragment.binding.zenmeZoEmptyView.visibility = View.GONE
                    }
                    else -> {}
                }
            }.catch { throwable ->
                viewModel.getLogRepository().logError(
                    ErrorUtils.buildTag("", fragment.javaClass.simpleName, "observeZones"),
                    throwable
                )
            }.collect()
        }
    }
}
