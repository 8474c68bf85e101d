package app.rail.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.module.network.models.tpe.connection.ConnectionStopToStopParams
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel

/**
 * The coroutine block that RailSearchFragment hands to BuildersKt.launch once both stops are
 * chosen: searches the rail connections for [params] through [RailConnectionLoader] and publishes
 * them to the view model's railConnections. [completion] is the slot of the compiled lambda form
 * and is not used.
 */
class InvoiceRepository(
    private val viewModel: SearchRailStopsViewModel,
    private val params: ConnectionStopToStopParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { RailConnectionLoader(viewModel, params).load() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
