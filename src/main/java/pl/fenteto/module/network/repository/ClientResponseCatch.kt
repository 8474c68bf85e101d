package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response

/**
 * A failed account lookup emits null into the same flow, so the startup carrier check reads it as
 * an account with no known carrier instead of failing.
 */
internal class ClientResponseCatch :
    suspend (FlowCollector<ClientAccountLightV1Response?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ClientAccountLightV1Response?>, throwable: Throwable) {
        collector.emit(null)
    }
}
