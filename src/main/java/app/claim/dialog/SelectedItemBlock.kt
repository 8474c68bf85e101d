package app.claim.dialog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel

/**
 * What ResponseMethodFragment launches in the view model's scope: loads the response methods with
 * the given one marked as selected.
 */
class SelectedItemBlock(
    private val viewModel: ResponseMethodViewModel,
    private val selectedItem: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the fragment launches; the completion is supplied by the launch. */
    constructor(viewModel: ResponseMethodViewModel, selectedItem: String, completion: Continuation<*>?) : this(viewModel, selectedItem)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchClaimResponseMethods(selectedItem)
}
