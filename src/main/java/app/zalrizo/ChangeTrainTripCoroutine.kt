/*
 * Starts a trip change: a null trip posts EMPTY_TRIP_OF_PASSENGER and stops; otherwise it calls
 * validateTrip with false as its third argument, where FinishTrainTripCoroutine passes true.
 */
package app.zalrizo

import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel

class ChangeTrainTripCoroutine(
    private val trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?,
    private val viewModel: NearestZalriZoViewModel,
    private val accountId: Int
) {

    suspend fun run() {
        if (trip == null) {
            // postValue works from any thread, so this path does not depend on which dispatcher
            // runs run().
            viewModel.tripValidationResult.postValue(
                ConsumableValue(
                    ActionMessage(
                        NearestZalriZoViewModel.NearestStopsError.EMPTY_TRIP_OF_PASSENGER,
                        null
                    )
                )
            )
            return
        } else {
            viewModel.validateTrip(accountId, trip, false)
        }

    }
}
