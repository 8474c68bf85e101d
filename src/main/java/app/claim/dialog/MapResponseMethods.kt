/*
 * Turns each emitted array of id and label pairs into a success state with one picker item per
 * pair, in order, highlighting the item whose id equals the preselected id.
 */
package app.claim.dialog

import app.picker.BottomPickerUiModel
import app.model2.UiState
import kotlinx.coroutines.flow.update
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel

internal class MapResponseMethods(
    private val viewModel: ResponseMethodViewModel,
    private val selectedId: String
) {
    suspend operator fun invoke(responseMethods: Array<Pair<String?, String?>>) {
        // Map retrieved data into target model and set data source for viewModel.
        viewModel.state.update {
            UiState.Success<List<BottomPickerUiModel>>(
                responseMethods.map { pair ->
                    val isSelected = selectedId == pair.first
                    BottomPickerUiModel(
                        if (isSelected) R.drawable.rounded_selected_item else R.drawable.rounded_not_selected_item_dark,
                        pair.first ?: "",
                        pair.second ?: "",
                        isSelected
                    )
                }
            )
        }
    }
}
