package app.regulation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel

/**
 * The launchable form of [fetchRegulationsCoroutine], started by the screen's reload ("Try again")
 * button: the regulations are fetched again.
 */
class UpdateRegulationsCoroutine(
    private val viewModel: UpdateRegulationsViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form UpdateRegulationsClickListener launches; the completion is supplied by the launch. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: UpdateRegulationsViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchRegulationsCoroutine()
    }
}
