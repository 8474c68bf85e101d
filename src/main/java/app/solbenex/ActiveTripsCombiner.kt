/*
 * Turns three fetch results into active tickets by unwrapping each Result and passing them to the
 * repository's combiner, with instant tickets given first, before passenger trips.
 */
package app.solbenex

import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse

class ActiveTripsCombiner(private val repository: TicketHandlerRepository) {
    // A failed result is passed on as null
    suspend operator fun invoke(
        tripOfPassenger: Result<List<*>>,
        instantTickets: Result<List<*>>,
        validationMultiTrip: Result<ValidationsResponse.Embedded.SPOValidationV2GET>
    ) = repository.combineActiveTickets(instantTickets.getOrNull(), tripOfPassenger.getOrNull(), validationMultiTrip.getOrNull())
}
