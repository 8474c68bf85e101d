package trip.planner.stopinfo

import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Loads the trip details and the route model of a trip and publishes both together.
suspend fun DeparturesViewModel.loadDepartureInfo(tripId: Int) {
        // The two requests run in sequence. A null result from either leaves only its field null
        // in the published DepartureInfo.
        val tripDetails = tspRepository.getTripDetails(tripId)
        val tripModel = tspRepository.getRoutesModel(tripId)
        departureInfo.postValue(
            DeparturesViewModel.DepartureInfo(
                tripDetails?.tripStops,
                tripModel?.modelRoute
            )
        )
    }

/**
 * The coroutine block that DepartureInfoFragment hands to BuildersKt.launch: loads the trip
 * details and route model of [tripId] through [DeparturesViewModel.loadDepartureInfo].
 * [completion] is the slot of the compiled lambda form and is not used.
 */
class DepartureInfoContinuation(
    private val viewModel: DeparturesViewModel,
    private val tripId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.loadDepartureInfo(tripId) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
