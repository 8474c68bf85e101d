/*
 * Records a rail check-out (CO_RAIL) at a stop and then, unless the trip is ending, a rail
 * check-in (CI_RAIL) at the same stop, which the success message calls a train change. save()
 * sends the check-out, and each emission runs TripValidationFlow. That flow either sends the
 * check-in with the operation counter advanced by one, or, when endTrip is true, finishes the trip
 * locally. Failures of the check-out, and of anything done in its onEach, go to
 * TripValidationErrorHandler, while failures of the check-in go to ValidationFailureHandler. Every
 * path reports to the view model's cicoMessage.
 */
package app.zalrizo

import android.util.Log

import app.model.ticket.CheckType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

import pl.fenteto.module.network.models.SetOfValidationResult
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel

class TripValidationSaver(
    private val validationType: Int,
    private val stop: NearestStop,
    private val validation: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation,
    private val tripOfPassenger: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET,
    private val viewModel: NearestZalriZoViewModel,
    private val endTrip: Boolean
) {
    /**
     * validationType is passed as clientAccountId, and the stop supplies the coordinates, id, name
     * and type of the validation.
     */
    suspend fun save() {
        // Because catch follows onEach, an exception thrown while TripValidationFlow runs is also
        // handled by TripValidationErrorHandler.
        viewModel.cicoRepository
            .setOfValidations(
                clientAccountId = validationType,
                longitude = stop.longitude,
                latitude = stop.latitude,
                stopId = stop.stopId,
                stopDescription = stop.stopName,
                stopType = stop.stopType,
                null,
                null,
                null,
                null,
                null,
                operatorID = viewModel.productRepository.saleDao.getProfileByCode(stop.companyId.toString())?.comId?.toInt()
                    ?: -1,
                checkType = CheckType.CO_RAIL,
                operationCounter = validation.operationCounter,
                ticketPaymentMethod = tripOfPassenger.paymentType ?: "EPurse",
                transportMeanCode = validation.transportMeanCode
            ).onEach { validationResult ->
                TripValidationFlow(validationType, stop, validation, tripOfPassenger, viewModel, endTrip)(validationResult)
            }
            .catch { error -> TripValidationErrorHandler(viewModel)(this, error) }
            .collect()
    }

    /**
     * Takes the same inputs as the saver, so the check-in can reuse the stop, the validation and
     * the trip data.
     */
    class TripValidationFlow(
        private val validationType: Int,
        private val stop: NearestStop,
        private val validation: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET.Validation,
        private val tripOfPassenger: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET,
        private val viewModel: NearestZalriZoViewModel,
        private val endTrip: Boolean
    ) {
        suspend operator fun invoke(validationResult: Unit) {
            if (!endTrip){
                // The check-in reuses the check-out's request fields except the check type and the
                // counter.
                var validationTypeEnd = CheckType.CI_RAIL
                viewModel.cicoRepository
                    .setOfValidations(
                        clientAccountId = validationType,
                        longitude = stop.longitude,
                        latitude = stop.latitude,
                        stopId = stop.stopId,
                        stopDescription = stop.stopName,
                        stopType = stop.stopType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        operatorID = viewModel.productRepository.saleDao.getProfileByCode(stop.companyId.toString())?.comId?.toInt()
                            ?: -1,
                        checkType = validationTypeEnd,
                        operationCounter = validation.operationCounter?.plus(1),
                        ticketPaymentMethod = tripOfPassenger.paymentType ?: "EPurse",
                        transportMeanCode = validation.transportMeanCode
                    ).onEach { result ->
                        ValidationSuccessHandler(
                            viewModel,
                            stop
                        )(result)
                    }
                    .catch { error -> ValidationFailureHandler(viewModel)(this, error) }
                    .collect()
            } else {
                // When the trip ends, no check-in is sent, so any reminder alarm is cancelled,
                // tickets are refreshed and the end-of-trip success message is posted.
                viewModel.remindersManager.cancelAlarm()
                viewModel.ticketHandlerRepository.refreshActiveTickets()
                viewModel.cicoMessage.postValue(
                    NearestZalriZoViewModel.CicoMsg(
                        pl.fenteto.innompa.m2go.R.string.success_end_train_trip,
                        true
                    )
                )
            }
        }

        class ValidationSuccessHandler(
            private val viewModel: NearestZalriZoViewModel,
            private val stop: NearestStop
        ) {
            /**
             * Reads the first reminder time configured for the stop's company, and schedules an
             * alarm only when that value is non-null. The alarm's title is the profile's short
             * name, which may be null. Active tickets are refreshed and the change-train success
             * message is posted whether or not an alarm was scheduled.
             */
            suspend operator fun invoke(validationResult: Unit) {
                viewModel.cicoRepository.getCicoTripReminderTime(stop.companyId.toString()).first()
                    ?.let { reminderTime ->
                        viewModel.remindersManager.scheduleAlarm(
                            timeInMin = reminderTime,
                            title = viewModel.productRepository.saleDao
                                .getProfileByCode(stop.companyId.toString())?.shortName,
                            notificationType = "inno"
                        )
                    }
                viewModel.ticketHandlerRepository.refreshActiveTickets()
                viewModel.cicoMessage.postValue(
                    NearestZalriZoViewModel.CicoMsg(
                        pl.fenteto.innompa.m2go.R.string.success_change_train,
                        true
                    )
                )
            }

        }

        /**
         * Handles failures of the check-in call, including exceptions thrown by
         * ValidationSuccessHandler. It logs the message under the view model's className tag and
         * posts fail_change_train with true as the second argument.
         */
        class ValidationFailureHandler(private val viewModel: NearestZalriZoViewModel) {
            suspend operator fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
                Log.e(viewModel.className, error.message.toString())
                viewModel.cicoMessage.postValue(
                    NearestZalriZoViewModel.CicoMsg(
                        pl.fenteto.innompa.m2go.R.string.fail_change_train,
                        true
                    )
                )
            }
        }
    }

    class TripValidationErrorHandler(private val viewModel: NearestZalriZoViewModel) {
        /**
         * Logs the error through logRepository. An IllegalArgumentException posts the
         * wrong-configuration message; any other error posts the generic end-trip failure. Both
         * use false as the second argument.
         */
        suspend operator fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
            viewModel.logRepository.logError(error.message.toString(),null)
            viewModel.cicoMessage.postValue(
                if(error is IllegalArgumentException){
                    NearestZalriZoViewModel.CicoMsg(
                        pl.fenteto.innompa.m2go.R.string.fail_end_train_trip_wrong_conf,
                        false
                    )
                }else{
                    NearestZalriZoViewModel.CicoMsg(
                        pl.fenteto.innompa.m2go.R.string.fail_end_train_trip,
                        false
                    )
                }
            )
        }
    }
}
