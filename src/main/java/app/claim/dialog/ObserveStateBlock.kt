package app.claim.dialog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What ResponseMethodFragment launches in its view's lifecycle scope: shows the view model's
 * response-method state in the sheet (see observeViewModel).
 */
class ObserveStateBlock(
    private val fragment: ResponseMethodFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form the fragment launches; the completion is supplied by the launch. */
    constructor(fragment: ResponseMethodFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = fragment.observeViewModel()
}
