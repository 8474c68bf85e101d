/*
 * Forwards only the first element of each incoming list downstream. An empty list makes first()
 * throw NoSuchElementException.
 */
package pl.fenteto.module.network.repository

import app.attributes.LobAttris
import kotlinx.coroutines.flow.FlowCollector

internal class MMMRepositoryGetLobAttrisMapCollector(
    private val unsafeFlow: FlowCollector<LobAttris>,
) : FlowCollector<List<LobAttris>> {
    override suspend fun emit(value: List<LobAttris>) {
        unsafeFlow.emit(value.first())
    }
}
