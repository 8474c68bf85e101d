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

class ObserveZonesLambda(private val fragment: ZenmeZoFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnStarted {
            val viewModel = fragment.viewModel

            // Only a routeState value that stays unchanged for 800 ms starts a search.
            // transformLatest cancels a running search when a newer value arrives.
            val states: StateFlow<UiState<List<Zone>>> =
                viewModel.routeState
                    .debounce(800)
                    .transformLatest(ZoneSearchFlow(viewModel))
                    .stateIn(
                        viewModel.viewModelScope,
                        SharingStarted.Eagerly,
                        UiState.Idle
                    )

            // Errors render as an empty list, and Idle changes no views. catch only logs, and
            // collection then stops until the next start.
            states.onEach { uiState ->
                when (uiState) {
                    is UiState.Success -> fragment.onRoutesLoaded(uiState.data)
                    is UiState.Error -> fragment.onRoutesLoaded(emptyList())
                    is UiState.Loading -> {
                        fragment.binding.zenmeZoLoadingView.visibility = View.VISIBLE
                        fragment.binding.zenmeZoEmptyView.visibility = View.GONE
                    }
                }
            }.catch { throwable ->
                viewModel.getLogRepository().logError(
                    ErrorUtils.buildTag(message = "", fragment.javaClass.simpleName, "observeZones"),
                    throwable
                )
            }.collect()
        }
    }
}
