package pl.fenteto.module.network.repository

import app.dates.DateUtils2
import pl.fenteto.module.network.models.tpe.connection.ConnectionStopToStopParams
import pl.fenteto.module.network.models.tpe.connection.RailConnection
import pl.fenteto.module.network.models.tpe.connection.RailConnectionSegment
import pl.fenteto.module.network.models.tpe.connection.ZendaVikDetails
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchResponse

/**
 * The stop-to-stop lookup of the rail ticket search, to be set as [TSPRepository.getConnectionStopToStop]:
 * it asks [TSPRepository.getConnectionsFromStopToStop] and turns the connections found into
 * [RailConnection]s. [railStop] gives the rail stop (id, name, IBNR) of a stop id, null when there is
 * none; the API's search answers with stop ids and names only, and the IBNR the ticket needs is held by
 * the rail stops. A failed search gives no connections.
 */
fun TSPRepository.railConnectionLookup(
    railStop: (stopId: Int) -> ZendaVikDetails?
): suspend (ConnectionStopToStopParams) -> List<RailConnection> = { params ->
    getConnectionsFromStopToStop(params)?.toRailConnections(railStop).orEmpty()
}

/**
 * One RailConnection per connection, in the order received, numbered from 0 (the id the screens pick
 * a connection by). Only the segments that ride a trip are kept. Each keeps its tariff distance, times
 * and trip id, and its stops: the departure stop, the stops on its route, then the arrival stop, each
 * as the rail stop [railStop] gives (ids it gives none for are left out). timeForChangeMin is the wait,
 * in whole minutes, from a segment's arrival to the next segment's departure; null for the last one.
 * The API names no distinguished stop, so distinguishedStop stays null.
 */
internal fun SearchResponse.toRailConnections(railStop: (stopId: Int) -> ZendaVikDetails?): List<RailConnection> =
    data.connections.mapIndexed { index, connection ->
        val rides = connection.connectionSegments.filter { it.trip != null }
        val segments = rides.mapIndexed { i, ride ->
            val stopIds = (listOf(ride.stopIdFrom) + ride.routeStops.orEmpty() + ride.stopIdTo).distinct()
            val wait = rides.getOrNull(i + 1)?.let { next ->
                DateUtils2().durationBetween(next.departureTimeFrom, ride.arrivalTimeTo, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                    ?.div(60000L)
            }
            RailConnectionSegment(
                ride.tariffDistance,
                ride.departureTimeFrom,
                ride.arrivalTimeTo,
                ride.trip!!.tripId,
                wait,
                stopIds.mapNotNull(railStop)
            )
        }
        RailConnection(index, segments, null)
    }
