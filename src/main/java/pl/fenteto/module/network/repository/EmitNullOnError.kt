/*
 * Acts as the catch handler for the trips query. Any failure left after retries becomes a null on
 * the captured outer flow. The error and the list collector it receives are ignored.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

/**
 * Emits null to the outer flow.
 */
internal class EmitNullOnError(
    private val flow: FlowCollector<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?>
) : suspend (
    FlowCollector<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>,
    Throwable
    ) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>,
        error: Throwable
    ) {
        flow.emit(null)
    }
}
