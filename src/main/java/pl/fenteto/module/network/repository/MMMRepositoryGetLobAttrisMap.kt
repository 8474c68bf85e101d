package pl.fenteto.module.network.repository

import app.attributes.LobAttris
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first element of each list collected from the upstream flow.
 */
private class MMMRepositoryGetLobAttrisMap(
    private val upstream: Flow<List<LobAttris>>,
) : Flow<LobAttris> {
    /**
     * Each upstream list maps to one emission; an empty list ends collection with
     * NoSuchElementException.
     */
    override suspend fun collect(collector: FlowCollector<LobAttris>) =
        upstream.collect(
            MMMRepositoryGetLobAttrisMapCollector(collector)
        )
}
