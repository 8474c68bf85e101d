/*
 * Starts a check-in trip and waits until the server validation finishes. It logs the start and
 * needs a client account id. It then sets the trip's profile code from the last filter tariff,
 * works out a company id and may schedule a reminder alarm. Last, it calls setOfValidations and
 * collects the result flow. Success or failure goes to tripRepository.messages, and done() runs on
 * GO_TO_HOME.
 */
package app.trip.ui

import app.filter2.DataFilters

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.network.models.SetOfValidationResult
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel
import reminder.alarm.AlarmScheduler
import app.model.ticket.CheckType
import app.transactions2.TripData
import androidx.core.os.bundleOf

/**
 * Suspends at each firstOrNull and at collect, so it returns only after the validation flow
 * completes or its error is handled.
 */
suspend fun startTrip(
    tripRepository: TripActivityViewModel,
    trip: TripData?,
    paymentMethodCode: String?,
    done: () -> Unit,
) {
    val bundle = bundleOf(
        "cico_start" to "true"
    )
    tripRepository.logRepository.logEvent("cico_start", bundle)

    val clientAccountId = tripRepository.cicoRepository.userManager.getClientAccountId()
    // Without an account id it posts a failure message and returns before the trip is changed, any
    // alarm is set or any request is made.
    if (clientAccountId == null) {
        tripRepository.logRepository.logError("start, clientAccountId is null", null)
        tripRepository.messages.postValue(TripActivityViewModel.Msg(false))
        return
    }

    // The default is set first so it stays when the filter result is missing or is not
    // DataFilters.
    trip?.run {
        tProfileCode = "Normalna"
    }

    // Ulga na podstawie ostatniej taryfy z filtrów
    tripRepository.filterHolder.results.value?.value?.data?.let { comrimmerDataFilters ->
        if (comrimmerDataFilters is DataFilters) {
            trip?.apply {
                // An empty tariff list gives "Normalna"; only a last
                // tariff of "100" gives "Ulga50".
                tProfileCode =
                    if (comrimmerDataFilters.tariffs.lastOrNull() == "100") "Ulga50" else "Normalna"
            }
        }
    }

    // Fallback order is the trip's own id, then the first value of the "PrCompanyId" parameter,
    // then 5. A null trip and an empty parameter flow give 5.
    var valCompanyId =
        trip?.valCompanyId ?: tripRepository.mmmRepository.getParamInt("PrCompanyId", 5).firstOrNull() ?: 5

    // An alarm needs a stored company with a businessId and a reminder time above zero; null or 0
    // skips it. The alarm is set before validation, so it stays even if validation later fails.
    tripRepository.productRepository.companyDao.getCompany(valCompanyId)
        ?.businessId
        ?.let { businessId ->
            val reminderTime = tripRepository.cicoRepository.getCicoTripReminderTime(businessId).firstOrNull()
            if (reminderTime != null && reminderTime > 0) {
                AlarmScheduler.scheduleAlarm(
                    tripRepository.remindersManager,
                    reminderTime,
                    trip?.lineCode,
                    "skup"
                )
            }
        }

    // Empty when trip or lastStopCode is null, otherwise one pair.
    val lastStop = buildList {
        trip?.lastStopCode?.let { add(Pair("lastStop", it)) }
    }
    val flow = tripRepository.cicoRepository.setOfValidations(
        clientAccountId,
        stopLon = 0.0,
        stopLat = 0.0,
        stopId = trip?.stopId,
        stopName = trip?.stopName,
        lineType = null,
        lineTypeCode = "GZM",
        lineId = trip?.lineId,
        lineCode = trip?.lineCode,
        routeDesc = trip?.routeDescription,
        vehicleType = trip?.vehicleType?.toString(),
        valCompanyId = valCompanyId,
        checkType = trip?.operationType ?: CheckType.CI_VEHICLE,
        rideCode = trip?.rideCode,
        vehicleCode = trip?.vehicleCode,
        valOperatorId = trip?.valOperatorId,
        lastStop = lastStop,
        stopTariffTime = trip?.stopTariffTime,
        rideId = trip?.rideId,
        paymentType = paymentMethodCode ?: "EPurse",
        tproFileCode = trip?.tProfileCode,
        communicationCode = trip?.stopCode,
        valForStop = trip?.valForStop,
        drCode = trip?.vehiKInd,
        isCICO = true
    )
    // Only DONE and GO_TO_HOME act; DONE tells the ticket handler before posting the default
    // success message.
    flow.onEach {
        when (it) {
            SetOfValidationResult.DONE -> {
                tripRepository.ticketHandlerRepository.onTripStarted()
                tripRepository.messages.postValue(TripActivityViewModel.Msg())
            }

            SetOfValidationResult.GO_TO_HOME -> done()
            else -> {}
        }
    }.catch { throwable ->
        tripRepository.logRepository.logException(
            "start cicoRepository.setOfValidations", tripRepository.javaClass.simpleName,
            throwable
        )
        // catch sits after onEach, so exceptions thrown in these handlers are logged and reported
        // here too, with the throwable's message.
        tripRepository.messages.postValue(TripActivityViewModel.Msg(false, throwable.message))
    }.collect()
}
