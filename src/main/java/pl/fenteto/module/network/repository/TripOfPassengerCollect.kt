/*
 * Resolves a validation event against the passenger's trips. When lookingForTripExists finds a
 * matching trip, the event takes that trip's sequence type and start and end times, the
 * trip-events change flag is set and updateBalance is called. When no trip matches, or the list is
 * null or empty, decisionTripOfPassenger is called with the same arguments.
 */
package pl.fenteto.module.network.repository

import app.validation.ValidationEvent
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

internal suspend fun CiCoRepository.tripOfPassengerCollect(
    tripOfPassengers: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>?,
    clientAccountId: Int,
    companyId: Int?,
    tripStatus: String?,
    eventDate: String?,
    cico: ValidationEvent,
    eventDateCI: String?,
    isCI: Boolean,
    paymentType: String?
) {
    if (!tripOfPassengers.isNullOrEmpty()) {
        lookingForTripExists(isCI, eventDateCI, eventDate, tripOfPassengers)?.let { trip ->
            busManager.getTripEvents().setChanged(!isCI)
            cico.apply {
                sequenceType = trip.sequenceType
                tripStartDateTime = trip.startDateTime
                tripEndDateTime = trip.endDateTime
            }
            logRepository.logInfo("Znaleziono zmianę na podstawie daty edycji tripa", "cico")
            updateBalance(clientAccountId, paymentType)
        } ?: run {
            decisionTripOfPassenger(
                clientAccountId, companyId, tripStatus, eventDate, cico, eventDateCI, isCI, paymentType
            )
        }
    } else {
        decisionTripOfPassenger(
            clientAccountId, companyId, tripStatus, eventDate, cico, eventDateCI, isCI, paymentType
        )
    }
}
