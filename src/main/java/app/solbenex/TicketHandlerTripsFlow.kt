/*
 * Wraps a stream of passenger trip lists so that each list a collector receives is first sorted by
 * the ticket utilities and then cut down to active trips by the repository.
 */
package app.solbenex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

class TicketHandlerTripsFlow(
    private val source: Flow<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>,
    private val repository: TicketHandlerRepository,
) : Flow<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>> {
    /**
     * Nothing is cached, so each collect call collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>) =
        source.collect { data ->
            val sorted = repository.ticketUtils.sortTrips(data)
            // Filtering runs after sorting, so the emitted list keeps the sorted order.
            val filtered = repository.filterActiveTrips(sorted)
            collector.emit(filtered)
        }
}
