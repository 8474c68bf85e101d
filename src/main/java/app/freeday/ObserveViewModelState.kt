package app.freeday

import android.view.View
import app.model2.UiState
import app.events.w0_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import n8.b_2

// Renders the free transport day description state into the fragment's views.
class ObserveViewModelState(private val fragment: FreeTransportDayInfoFragment) {
    suspend fun observe() = b_2.b(fragment.viewLifecycleOwner) {
        // An exception from this flow or from onEach reaches catch below, which reports it and
        // ends the collection; later states are not rendered.
        w0_2.e(fragment.viewModel.state)
            .onEach { uiState ->
                when (uiState) {
                    is UiState.Error -> {
                        fragment.viewModel.errorHandler.handleError("getDescriptionForFreeTransportDay", uiState.error.throwable)
                    }
                    is UiState.Success -> {
                        // binding must be non-null while this runs; !! throws otherwise.
                        fragment.binding!!.descriptionTv.visibility = View.VISIBLE
                        fragment.binding!!.descriptionTv.text = uiState.data
                    }
                    is UiState.Idle -> {

                        fragment.binding!!.descriptionTv.visibility = View.GONE
                    }
                    else -> Unit
                }
            }
            .catch { throwable ->
                fragment.viewModel.errorHandler.handleError("getDescriptionForFreeTransportDay", throwable)
            }
            .collect()
    }
}
