/*
 * Runs on each trips list from the query. It emits the trip that contains the given validation to
 * the outer flow.
 */
package pl.fenteto.module.network.repository

import app.errors.AuthException
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse

/**
 * Takes as input updated list of trips of passenger and runs #checkIsValidationInTrip on it.
 */
internal class TripOfPassengerCollector(
    private val repository: CiCoRepository,
    private val lastValidation: ValidationsResponse.Embedded.SPOValidationV2GET,
    private val flow: FlowCollector<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?>
) : suspend (List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>) -> Unit {
    override suspend fun invoke(
        updatedList: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>
    ) {
        // When no trip matches, the thrown AuthException is one of the errors RetryOnError
        // retries. The query is therefore polled again until the validation appears or the
        // attempts run out.
        flow.emit(
            repository.checkIsValidationInTrip(lastValidation, updatedList)
                ?: throw AuthException()
        )
    }
}
