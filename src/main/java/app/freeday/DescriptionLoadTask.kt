package app.freeday

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel

/**
 * Loads the description of the free transport day element [elementCode] into the view model's
 * state, in the form the info fragment launches in the view model's scope.
 */
class DescriptionLoadTask(
    private val viewModel: FreeTransportDayInfoViewModel,
    private val elementCode: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DescriptionLoader(viewModel, elementCode).load()
    }
}
