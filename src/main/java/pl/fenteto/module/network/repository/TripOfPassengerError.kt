/*
 * Error handler for the trip-of-passenger lookup: it ignores both the throwable and the collector
 * and calls decisionTripOfPassenger with the same arguments. A failure therefore takes the same
 * path as an empty trip list.
 */
package pl.fenteto.module.network.repository

import app.validation.ValidationEvent
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

internal suspend fun CiCoRepository.tripOfPassengerError(
    collector: FlowCollector<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>,
    it: Throwable,
    clientAccountId: Int,
    companyId: Int?,
    tripStatus: String?,
    eventDate: String?,
    cico: ValidationEvent,
    eventDateCI: String?,
    isCI: Boolean,
    paymentType: String?
) {
    decisionTripOfPassenger(
        clientAccountId, companyId, tripStatus, eventDate,
        cico, eventDateCI, isCI, paymentType
    )
}
