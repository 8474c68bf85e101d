/*
 * Checks a passenger out against the vehicle of their latest validation. It streams that vehicle's
 * position, and each emitted position starts a ride fetch. Each emitted ride then starts a
 * setOfValidations submission. Each field is taken from the live position when the vehicle still
 * reports the validated ride, and from the stored validation and the ride's last stop otherwise.
 * Outcomes are posted to the view model's errorState, and errors are logged at each nesting level.
 */
package ticketdetails

import app.logarchive.logException
import reminder.alarm.AlarmScheduler
import app.di2.cancelAlarm
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.NextData
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.ResultState
import resources.resolveString
import app.model.ticket.CheckType
import app.transactions2.TicketsState
import app.events.ErrorUtils

internal class StopCoroutine(
	private val stop: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?,
	private val ticketModel: TicketDetailsViewModel,
	private val index: Int
) {

	suspend fun run() {
		// Null validation ids rank as -1, so any validation with an id wins over one without. With
		// no validations, lastValidation is null and the vehicle code falls back to "-1".
		val lastValidation = stop?.validations?.maxByOrNull { it?.validationId ?: -1 }
		val vCode = lastValidation?.vehicleCode ?: "-1"
		ticketModel.stopRepository
			.getVehiclePositionV2(vCode, lastValidation?.valOperatorId.toString(), "2")
			.onEach { position ->
				// True when the vehicle reports the same ride as the last validation; its live data is then used
				val isNotLastValidation = lastValidation?.rideId == position?.rideId
				// If both ride ids are null, for example with no validation and a position lacking
				// a ride id, the comparison is still true and the live branch is taken.
				val rideId = if (isNotLastValidation) position?.rideId else lastValidation?.rideId
				ticketModel.tspRepository
					.fetchRidesCache(rideId.toString())
					.onEach { rides ->
						val stopId = if (isNotLastValidation) {
							val stopZone = position?.stopZone
							// Inside a stop zone the vehicle's current stop is used, otherwise its
							// next stop. An unknown zone flag gives null.
							if (position != null && stopZone != null) {
								if (stopZone) position.stopId else position.nextStopId
							} else null
						} else {
							// The ride stop with the highest sequence is the ride's last stop.
							rides?.melreRixResources?.maxBy { it.stopSequence!! }?.stopId
						}

						val nextStopId = if (isNotLastValidation) {
							// Both ids must be non-null to match, so a null stopId leaves
							// nextStopId null.
							rides?.melreRixResources?.firstOrNull { stopPoint ->
								stopPoint.stopId != null && stopId != null && stopPoint.stopId == stopId
							}
						} else {
							// Here a null sequence counts as 0 instead of being dereferenced as in
							// the maxBy calls.
							rides?.melreRixResources?.maxByOrNull { it.stopSequence ?: 0 }
						}

						val nextValidation = if (isNotLastValidation) {
							if (position == null || position.stopZone != true) {
								// Outside a zone, the next stop's time is preferred. An empty
								// string falls back to the current course time.
								position?.nextStopEtimecourse?.takeIf(String::isNotEmpty) ?: position?.etimeCourse
							} else {
								position.etimeCourse
							}
						} else {
							// Without live data, the tariff time is looked up for the ride's last
							// stop.
							ticketModel.cicoRepository.stopTariffTime(nextStopId)
						}

						val vehicleType =
							(if (rides?.confCode == "TN") VehicleType.BUS else VehicleType.TROLLEY_BUS).value
						val lineId = if (isNotLastValidation) position?.lineCode else lastValidation?.lineCode
						val rideCode = if (isNotLastValidation) position?.rideCode else lastValidation?.rideCode
						val rideVehicleCode = if (isNotLastValidation) position?.vehicleCode else lastValidation?.vehicleCode
						val rideRideId = if (isNotLastValidation) position?.rideId else lastValidation?.rideId
						// A non-numeric company code becomes null rather than failing.
						val rideCompanyId = if (isNotLastValidation) position?.companyCode?.toIntOrNull() else lastValidation?.valCompanyId
						val nextStopCode = if (isNotLastValidation) {
							val stopZone = position?.stopZone
							if (position != null && stopZone != null) {
								// In the live branch this is computed exactly like stopCode. The
								// two differ only in the fallback, which uses the last stop's
								// description here and its code below.
								if (stopZone) position.stopCode else position.nextStopCode
							} else null
						} else {
							rides?.melreRixResources?.maxBy { it.stopSequence!! }?.stopDescription
						}
						val stopCode = if (isNotLastValidation) {
							val stopZone = position?.stopZone
							if (position != null && stopZone != null) {
								if (stopZone) position.stopCode else position.nextStopCode
							} else null
						} else {
							rides?.melreRixResources?.maxBy { it.stopSequence!! }?.stopCode
						}
						ticketModel.nextData.value = NextData(nextStopCode, stopCode)
						ticketModel.cicoRepository
							.setOfValidations(
								index = index,
								lat = 0.0,
								lon = 0.0,
								stopId = stopId,
								stopCode = nextStopCode,
								timeCourse = null,
								gtwOperatorCode = "GZM",
								qrCode = null,
								lineCode = lineId,
								lineSymbol = rides?.routeDescription,
								vehicleTypeId = vehicleType,
								companyIdReq = ticketModel.mmmRepository.getParamString("PrCompanyId")?.toIntOrNull() ?: 5,
								checkType = CheckType.CO_VEHICLE,
								rideCode = rideCode,
								vehicleBoardCode = rideVehicleCode,
								companyCode = rideCompanyId,
								tariffZoneId = nextValidation,
								rideId = rideRideId,
								paymentType = stop?.paymentType ?: "EPurse",
								tpForm = stop?.tprofileCode,
								tpSection = stopCode,
								coVal = lastValidation,
								userAdd = ticketModel.userStore.clientEmail.first()
							)
							.onEach {
								// The reminder alarm is cancelled only after the submission emits.
								AlarmScheduler.cancelAlarm(ticketModel.remindersManager)
								ticketModel.delayHandler.waitFor(0.toDuration(DurationUnit.SECONDS))
								// Success is reported before the banner is switched to its loading
								// state.
								ticketModel.errorState.value = ConsumableValue(
									ActionMessage(
										ResultState.CO_SUCCESS,
										null
									)
								)
								ticketModel.bannerRepository.emitEvent(TicketsState.LoadingState)
							}
							.catch {
								// IllegalArgumentException maps to a try-again state with no text.
								// Any other failure carries its own message.
								ticketModel.errorState.value = if (it is IllegalArgumentException) ConsumableValue(
									ActionMessage(
										ResultState.ERROR_TRY_AGAIN,
										null
									)
								) else ConsumableValue(
									ActionMessage(
										ResultState.ERROR, it.message
									)
								)

								// The log entry names the view model class, not this one.
								ticketModel.logRepository.logException(
									ErrorUtils.buildMessage("", ticketModel::class.java.simpleName, "setOfValidations"),
									it
								)
							}
							.collect()
					}
					.simpleRetryWithHandler()
					.catch {
						// Catches failures from the ride fetch and from the stop selection above,
						// such as a throwing maxBy. The submission's own errors are already caught
						// inside.
						ticketModel.logRepository.logException(
							ErrorUtils.buildMessage("", ticketModel::class.java.simpleName, "fetchRidesCache"),
							it
						)
						ticketModel.errorState.value = ConsumableValue(
							ActionMessage(
								ResultState.ERROR,
								resolveString(ticketModel.resourceProvider, R.string.error_fetching_rides)
							)
						)
					}
					.collect()
			}
			.simpleRetryWithHandler()
			.catch {
				// Reached for failures of the position stream and anything thrown past the inner
				// catches. It reports a vehicle-position error, then logs it.
				ticketModel.errorState.value = ConsumableValue(
					ActionMessage(
						ResultState.ERROR,
						resolveString(ticketModel.resourceProvider, R.string.error_on_vehicle_position)
					)
				)
				ticketModel.logRepository.logException(
					ErrorUtils.buildMessage("", ticketModel::class.java.simpleName, "getVehiclePositionV2"),
					it
				)
			}
			.collect()
	}
}
