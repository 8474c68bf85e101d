package app.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsResponse

/**
 * The flow body that fetches the documents of the given ids (see [getClaimDocuments]) and emits
 * them as one list; the Java flow builders take it as their block.
 */
class GetClaimDocumentsCoroutine(
    private val documentIds: List<Int>,
    private val repository: ClaimRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (FlowCollector<List<ClaimDocumentsResponse>>, Continuation<Unit>) -> Any? {

    private val body: suspend (FlowCollector<List<ClaimDocumentsResponse>>) -> Unit = { collector ->
        collector.emitAll(repository.getClaimDocuments(documentIds))
    }

    /** Runs the body with the caller's continuation; returns COROUTINE_SUSPENDED while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        collector: FlowCollector<List<ClaimDocumentsResponse>>,
        continuation: Continuation<Unit>,
    ): Any? = (body as (FlowCollector<List<ClaimDocumentsResponse>>, Continuation<Unit>) -> Any?)(collector, continuation)
}
