/*
 * Builds the ordered list of display items for one selected connection and publishes it on the
 * view model. Run as a launch block, it calls convert, which walks the segments in order. Each
 * segment adds a type 1 item followed by either a type 3 item or a type 4 item that carries the
 * intermediate stops. Those stops come from trip details when the "inno" flag is enabled, or from
 * the rides cache otherwise. A type 6 item closes the list, and the list is set once, after every
 * segment has been handled.
 */
package app.tripplanner.details

import android.util.Log
import app.dates.parseDate
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.details.DetailsViewModel

/**
 * Because it is a function of scope and continuation, an instance can be passed directly where a
 * suspending CoroutineScope block is expected; each instance converts exactly one connection.
 */
internal class SelectedConnectionConverter(
    private val connection: Connection,
    private val viewModel: DetailsViewModel,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * The form DetailsFragment hands to BuildersKt.launch: [completion] is the slot of the
     * compiled lambda form and is not used.
     */
    constructor(
        connection: Connection,
        viewModel: DetailsViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(connection, viewModel)

    /** As a launch block: runs [convert]. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { convert() }
        // Starts convert on the caller's continuation without dispatching and returns
        // COROUTINE_SUSPENDED if convert suspends, otherwise its result.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun convert() {
        val items = mutableListOf<DetailsViewModel.ConnectionItem>()
        // Counted once so that the check in the loop can recognise the last segment.
        val segmentsCount = connection.connectionSegments.count()
        connection.connectionSegments.forEachIndexed { index, segment ->
            Log.d(viewModel.tag, "$index -> $segment")

            // Only a walking distance of exactly 0 takes the ride branches; a null or any nonzero
            // distance adds the type 1 and type 3 pair.
            if (segment.walkingDistanceMeters == null || segment.walkingDistanceMeters != 0) {
                items += DetailsViewModel.ConnectionItem(1, segment)
                items += DetailsViewModel.ConnectionItem(3, segment)
            } else {
                if (viewModel.menuNavigator.isEnabled("inno")) {
                    items += DetailsViewModel.ConnectionItem(1, segment)
                    items += DetailsViewModel.ConnectionItem(4, segment,
                        segment.trip?.let { trip ->
                            viewModel.tspRepository.getTripDetails(trip.tripId)?.tripStops?.filter {
                                // Excludes both ends: with stopOrderFrom 3 and stopOrderTo 7, only
                                // the stops with order 4, 5 and 6 are kept.
                                it.stopOrder >= segment.stopOrderFrom + 1 && it.stopOrder < segment.stopOrderTo
                            }
                        }
                    )
                } else {
                    var stopsOnRoute: List<RidesResponse.MelreRixResources>? = null
                    segment.trip?.let { trip ->
                        viewModel.tspRepository.fetchRidesCache(trip.tripId.toString()).onEach {
                            stopsOnRoute = it?.melreRixResources
                        }.catch {}.collect()
                    }

                    val tripStops = stopsOnRoute?.let { stops ->
                        val fromSequence = stops.firstOrNull { it.stopId == segment.stopIdFrom }?.stopSequence
                        val toSequence = stops.firstOrNull { it.stopId == segment.stopIdTo }?.stopSequence
                        // If either end's stop id is missing from the cache, tripStops becomes
                        // null.
                        if (fromSequence != null && toSequence != null) {
                            stops.filter {
                                val seq = it.stopSequence?:-1
                                // Includes both ends: sequences 2 to 5 keep 2, 3, 4 and 5. A
                                // missing sequence maps to -1 and is dropped unless fromSequence
                                // is -1 or lower.
                                seq >= fromSequence && seq <= toSequence
                            }
                                .map {
                                    // Only the sequence and the stop id and code come from the
                                    // cache; every other field gets a constant value.
                                    TripStop(
                                        it.stopSequence?:-1,
                                        0,
                                        Platform(-1, null, 0.0, 0.0, emptyList(), null),
                                        Stop(
                                            it.stopId?:-1,
                                            it.stopCode?:"",
                                            -1, -1, 0.0, 0.0, null, null, emptyList(), emptyList(),
                                            null, null, null, null, null, null
                                        ),
                                        null, null, null, null
                                    )
                                }
                        } else null
                    }

                    // Taken from the last cached stop of the whole ride, not from the segment's
                    // destination stop.
                    val friUriString = stopsOnRoute?.lastOrNull()?.stopCode
                    val item = DetailsViewModel.ConnectionItem(4, segment, tripStops, friUriString)
                    val lastItem = items.lastOrNull()
                    if (lastItem != null) {
                        // previous segment ended with a route item: insert the waiting time before this ride
                        if (lastItem.type == 4) {
                            // Either date may fail to parse; a failed date counts as 0
                            // milliseconds in the difference below.
                            val timeToDate = viewModel.dateUtils.parseDate(lastItem.segment.arrivalTimeTo, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                            val timeFromDate =  viewModel.dateUtils.parseDate(segment.departureTimeFrom, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                            items += DetailsViewModel.ConnectionItem(2, lastItem.segment)
                            // The waiting time is this departure minus the previous arrival: an
                            // arrival at 10:00 and a departure at 10:12 give 12 minutes.
                            items += DetailsViewModel.ConnectionItem(5, lastItem.segment, null, null, TimeUnit.MILLISECONDS.toMinutes((timeFromDate?.time?:0L) - (timeToDate?.time?:0L)).toInt(), 0)
                        }
                    }
                    items += DetailsViewModel.ConnectionItem(1, segment)
                    items += item
                }
            }

            if (index + 1 == segmentsCount) {
                items += DetailsViewModel.ConnectionItem(6, segment)
            }
        }
        // The items are copied into a read-only list and published in a single update.
        viewModel.connectionItems.setValue(items.toList())
    }

}
