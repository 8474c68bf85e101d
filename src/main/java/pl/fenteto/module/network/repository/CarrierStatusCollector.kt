/*
 * Maps a light client-account response to a ticket state for one client id. It reads the current
 * user to pick which id list to search, takes the first entry whose clientIdId matches, and emits
 * exactly one TicketState downstream for each upstream value.
 */
package pl.fenteto.module.network.repository

import app.model.ticket.TicketState
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response

internal data class CarrierStatusCollector
internal constructor(private val repository: UserDataRepository,
                     private val downstream: FlowCollector<TicketState?>,
                     private val clientIdId: Int) : FlowCollector<ClientAccountLightV1Response?> {
    override suspend fun emit(value: ClientAccountLightV1Response?) {
        val user = repository.userRepository.getUser()
        // Anonymous accounts keep ids at the top level; others use the ids of the first listed
        // client, so a null response or empty client list leaves id null.
        val id = (when (if (user?.anonymousAccount == true) true else false) {
            true -> value?._caLightClientIds
            false -> value?.caLightClients?.firstOrNull()?.caLightClientIds
        })?.firstOrNull {
            it?.clientIdId == clientIdId
        }
        // Only an explicitly disabled client id blocks the carrier.
        downstream.emit(when (if (id?.cidEnabled == false) true else false) {
            true -> TicketState.BLOCKED
            // Reached when no entry matched or cidEnabled is true or null.
            false -> TicketState.ACTIVE
        })
    }
}
