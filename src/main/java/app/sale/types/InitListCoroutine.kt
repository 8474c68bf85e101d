/*
 * Collects the view model's filtered results inside runWithLifecycle and turns each UiState into
 * visibility changes on the activity's progress, error, empty-text and list views. A Success with
 * items hands them to the adapter, while a Success with none hides the list and shows the empty
 * text. An exception thrown by the flow itself is only logged.
 */
package app.sale.types

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.lifecycle.runWithLifecycle
import app.model2.UiState
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesActivity

suspend fun initListCoroutine(activity: TypesActivity) = runWithLifecycle(activity) {
    activity.viewModel
        .filteredResults
        .onEach { uiState ->
            when (uiState) {
                UiState.Idle -> activity.binding.progressGroup.isVisible = true

                is UiState.Error -> {
                    // Error hides only the loading indicator and sets the error text;
                    // progressGroup keeps whatever visibility it had.
                    activity.binding.progressLoading.isVisible = false
                    activity.binding.errorText.text = activity.getString(R.string.empty_list_error)
                    activity.viewModel.logMessage(" viewModel.filterPrices DataResult.Error catch error")
                }

                is UiState.Success -> {
                    activity.binding.progressGroup.isVisible = false
                    val typesList = uiState.data
                    if (typesList.isNotEmpty()) {
                        activity.binding.list.isVisible = true
                        activity.binding.emptyText.isVisible = false
                        activity.binding.progressGroup.isVisible = false
                        activity.adapter.replaceItems(typesList)
                    } else {
                        // The adapter keeps its previous items here; only the list's visibility
                        // changes.
                        activity.binding.list.isVisible = false
                        activity.binding.emptyText.isVisible = true
                    }
                }

                else -> {}
            }
        }
        .catch {
            // After catch handles an upstream exception the flow completes, so collect returns and
            // no later states are rendered.
            activity.viewModel.logMessage("viewModel.filterPrices catch error")
        }
        .collect()
}
