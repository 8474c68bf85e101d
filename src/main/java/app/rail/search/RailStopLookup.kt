package app.rail.search

import app.zendavik.ZendaVik
import pl.fenteto.module.network.models.tpe.connection.ZendaVikDetails
import pl.fenteto.module.network.repository.TSPRepository
import pl.fenteto.module.network.repository.railConnectionLookup

/**
 * Sets the repository's stop-to-stop lookup (RailConnectionLoader invokes it) to search among the
 * carrier's rail stops [stops], as findStops gives them for the chosen offer: each stop of a
 * connection found is the rail stop of the same id, with its name and IBNR.
 */
fun TSPRepository.useRailStops(stops: Iterable<ZendaVik>) {
    getConnectionStopToStop = railConnectionLookup { stopId ->
        stops.firstOrNull { it.id == stopId }?.let { ZendaVikDetails(it.id, it.stopName, it.ibnr) }
    }
}
