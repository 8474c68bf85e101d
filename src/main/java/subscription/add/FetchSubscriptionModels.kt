/*
 * Streams values from GetModelsContinuation into viewModel.items, and each emission overwrites the
 * previous value. The class is a plain two-argument function returning Any?, in the shape a
 * suspend lambda takes. invoke starts run with the supplied continuation, so it returns either the
 * finished result or the suspension marker.
 */
package subscription.add

import app.repository.GetModelsContinuation
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.subscription.add.AddSubscriptionViewModel

class FetchSubscriptionModels internal constructor(
        private val viewModel: AddSubscriptionViewModel
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** The form the decompiled Java launches: the completion it passes is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: AddSubscriptionViewModel, completion: Continuation<*>?) : this(viewModel)

    /** Runs [run] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        val getModelsContinuation = flow(GetModelsContinuation(null))
        getModelsContinuation.collect { viewModel.items.value = it }
    }
}
