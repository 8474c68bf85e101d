/*
 * Replaces the view model's state with an error state built from the thrown cause; the
 * response-method fetch calls it from catch.
 */
package app.claim.dialog

import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.flow.update
import pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel

internal class HandleResponseMethodsError(
    private val viewModel: ResponseMethodViewModel
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.state.update {
            UiState.Error(ErrorName(error))
        }
    }
}
