package app.repository

import kotlinx.coroutines.flow.FlowCollector
import subscription.add.AddSubscriptionModel

/**
 * The body of the flow that offers the places a subscription can be added for (emitModels). The
 * argument is the continuation slot of the compiled form and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun GetModelsContinuation(completion: Any?): suspend FlowCollector<List<AddSubscriptionModel>>.() -> Unit =
    { emitModels() }
