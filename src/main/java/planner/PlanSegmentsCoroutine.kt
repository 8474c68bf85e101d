package planner

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel

/**
 * Plans the route of each segment of the selected connection for the details map and posts them,
 * in segment order, to [PlannerViewModel.routes]: a ridden segment gets its line's route between
 * the two stops (by trip id and stop order), a walk gets the walking route between its two
 * platforms. A segment whose route can't be fetched (null response) is left out.
 *
 * Launched as a coroutine block (scope, continuation), like the planner's other steps.
 */
class PlanSegmentsCoroutine(
    private val segments: List<ConnectionSegment>,
    private val model: PlannerViewModel
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    constructor(segments: List<ConnectionSegment>, model: PlannerViewModel, completion: Continuation<*>?) :
        this(segments, model)

    suspend fun planSegments() {
        val routes = mutableListOf<Any>()
        segments.forEach { segment ->
            val trip = segment.trip
            val route: Any? = if (trip != null) {
                model.tspRepository.getRoutesModel(
                    trip.tripId,
                    segment.stopOrderFrom.toInt(),
                    segment.stopOrderTo.toInt()
                )
            } else {
                val from = segment.platformFrom
                val to = segment.platformTo
                if (from != null && to != null)
                    model.tspRepository.getWalkingRoute(from.latitude, from.longitude, to.latitude, to.longitude)
                else null
            }
            route?.let { routes.add(it) }
        }
        model.routes.postValue(routes)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { planSegments() }).startCoroutineUninterceptedOrReturn(completion)
}
