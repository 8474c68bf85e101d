/*
 * Turns each client account response into a ticket state by finding the entry whose identifier
 * equals the user's fid.
 */
package app.instance

import app.model.ticket.TicketState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response

class CarrierStatusFlow(
    private val upstream: Flow<ClientAccountLightV1Response?>,
    private val currentClient: UserManager,
) : Flow<TicketState> {
    override suspend fun collect(collector: FlowCollector<TicketState>) {
        upstream.collect { value ->
            val clientIdIdentifierList = if (currentClient.isAccountLinked()) {
                // Linked accounts read the top-level id list, and all others read the first
                // client's list.
                value?._caLightClientIds
            } else {
                value?.caLightClients?.firstOrNull()?.caLightClientIds
            }
            val clientId = clientIdIdentifierList?.find { it?.clientIdIdentifier == currentClient.getFid() }
            // A null response, a missing list or no match all give ACTIVE; only an explicit false
            // blocks.
            collector.emit(if (clientId?.cidEnabled == false) TicketState.BLOCKED else TicketState.ACTIVE)
        }
    }
}
