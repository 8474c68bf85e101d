package app.carrier2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the chooser dialog launches from Java when its view is created: it observes the
 * view model's session and card states for as long as the view lives (observeDataCollector).
 * [completion] is the launch's continuation slot; the coroutine machinery supplies its own.
 */
class ObserveDataCollector(
    private val fragment: AddCarrierChooserDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeDataCollector()
    }
}
