/*
 * Fetches trip details for every segment of a connection that has a trip, running the requests in
 * parallel in the given scope. It then pairs each response with its trip id and that segment's
 * stopIdTo, and posts the list to connectionDetails. It also implements the two-argument function
 * form, so it can be started directly as a launched block.
 */
package planner

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripDetailsResponse
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel

class GetConnectionDetailsCoroutine(private val segments: List<ConnectionSegment>, private val model: PlannerViewModel) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The form the details screen launches it in: the segments, the model and the (unused) completion. */
    constructor(segments: List<ConnectionSegment>, model: PlannerViewModel, completion: Continuation<*>?) :
        this(segments, model)

    /** Runs [getConnectionDetails] as the launched block, in the launching coroutine's scope. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { getConnectionDetails(scope) }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun getConnectionDetails(scope: CoroutineScope) {
        // find all the trip ids
        val deferredList = mutableListOf<Deferred<TripDetailsResponse?>>()
        // tripIds and deferredList grow together, so index i in the awaited details belongs to
        // tripIds[i].
        val tripIds = mutableListOf<Int>()
        segments.forEach { segment ->
            if (segment.trip != null) {
                val tripId = segment.trip?.tripId ?: 0
                tripIds.add(tripId)
                deferredList.add(
                        scope.async { model.tspRepository.getTripDetails(segment.trip?.tripId ?: 0) }
                )
            }
        }

        // awaitAll suspends until every request finishes and rethrows the first failure, in which
        // case nothing is posted.
        val details: List<TripDetailsResponse?> = deferredList.awaitAll()
        val connectionDetailData: MutableList<PlannerViewModel.ConnectionDetails> = mutableListOf()
        // single needs exactly one segment with this trip id, so two segments sharing one trip
        // make it throw.
        tripIds.forEachIndexed { i, tripId ->
            connectionDetailData.add(PlannerViewModel.ConnectionDetails(tripId, details[i], segments.single { it.trip?.tripId == tripIds[i] }.stopIdTo))
        }

        model.connectionDetails.postValue(ArrayList(connectionDetailData))
    }

}
