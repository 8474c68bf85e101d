/*
 * A suspend handler shaped for Flow.catch that ignores both the upstream collector and the
 * throwable. It emits one value to the downstream collector given at construction, so the failed
 * collection ends with a state rather than an exception.
 */
package pl.fenteto.module.network.repository

import app.model.ticket.TicketState
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response

// On failure the carrier is treated as active.
internal data class CarrierStatusCatch
internal constructor(private val downstream: FlowCollector<TicketState?>) :
    suspend (FlowCollector<ClientAccountLightV1Response?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ClientAccountLightV1Response?>, throwable: Throwable) {
        downstream.emit(TicketState.ACTIVE)
    }
}
