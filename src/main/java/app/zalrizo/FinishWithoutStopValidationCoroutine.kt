/*
 * Sends a rail check-out, CheckType.CO_RAIL, built from one earlier validation's coordinates,
 * line, operator and counter data, with no stop, platform or device id. It collects the resulting
 * flow. Each emitted value refreshes the active tickets and sets the success message. A failure
 * from the flow is logged and mapped to a failure message.
 */
package app.zalrizo

import app.model.ticket.CheckType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel

class FinishWithoutStopValidationCoroutine(
    private val viewModel: NearestZalriZoViewModel,
    private val validation: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation,
    private val trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET,
    private val clientAccountId: Int
) {

    suspend fun run() {
        // Missing coordinates are sent as 0.0, a missing company id as 0, and a missing trip
        // payment type as "EPurse".
        viewModel.cicoRepository.setOfValidations(
            clientAccountId = clientAccountId,
            longitude = validation.longitude ?: 0.0,
            latitude = validation.latitude ?: 0.0,
            stopId = null,
            stopDescription = validation.stopDescription,
            stopType = StopType.TRAIN_TRANSPORT.value,
            platformId = null,
            lineId = validation.lineId,
            lineCode = validation.lineCode,
            commercialLineId = null,
            deviceUUID = null,
            operatorID = validation.valCompanyId ?: 0,
            checkType = CheckType.CO_RAIL,
            operationCounter = validation.operationCounter,
            ticketPaymentMethod = trip.paymentType ?: "EPurse",
            transportMeanCode = validation.transportMeanCode
        ).catch {
            // catch only sees exceptions from the upstream flow, not ones thrown inside the
            // collect block below.
            viewModel.logRepository.logError(it.message.toString(), null)
            // IllegalArgumentException selects the wrong-configuration text; any other exception
            // selects the generic failure text.
            viewModel.cicoMessage.value = if (it is IllegalArgumentException)
                NearestZalriZoViewModel.CicoMsg(R.string.fail_end_train_trip_wrong_conf, false)
            else NearestZalriZoViewModel.CicoMsg(R.string.fail_end_train_trip, false)
        }.collect {
            // Runs once per emitted value. If the flow completes without emitting, neither refresh
            // nor message happens.
            viewModel.ticketHandlerRepository.refreshActiveTickets()
            viewModel.cicoMessage.value = NearestZalriZoViewModel.CicoMsg(
                R.string.success_end_train_trip,
                true
            )
        }
    }
}
