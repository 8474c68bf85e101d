package app.cico.gps

import app.model.ticket.CheckType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.network.models.SetOfValidationResult
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel

/**
 * The GPS check-in (the swipe of the GPS screen): checks in to the vehicle of the line chosen at
 * the nearest stop ([GpsCicoViewModel.cachedRequest]), the stop's position standing for the
 * user's. The outcome goes to [GpsCicoViewModel.messages]: successful once the validation is
 * accepted (its trip found now or later from the main screen), otherwise the error's message
 * (the screen tells the server codes apart by it). [paymentType] is the chosen payment method
 * ("EPurse", "ECard"); null leaves it to the server.
 */
suspend fun GpsCicoViewModel.startTravel(paymentType: String? = null) {
    val clientAccountId = userManager.getClientAccountId()
    val request = cachedRequest
    // Without an account or a chosen stop there is nothing to check in with.
    if (clientAccountId == null || request == null) {
        messages.postValue(GpsCicoViewModel.StatusMessage(null, false))
        return
    }
    val stop = request.stop
    val line = request.passingLine
    val location = request.userLocation
    // The line's carrier, else the stop's, else the "PrCompanyId" parameter (5 when unset).
    val valCompanyId = line?.companyId ?: stop.companyId.takeIf { it > 0 }
        ?: mmmRepository.getParamInt("PrCompanyId", 5).firstOrNull() ?: 5
    cicoRepository.setOfValidations(
        clientAccountId,
        stopLon = location?.longitude ?: stop.longitude,
        stopLat = location?.latitude ?: stop.latitude,
        stopId = stop.stopId,
        stopName = stop.stopName,
        lineType = line?.lineType,
        lineTypeCode = null,
        lineId = line?.lineId,
        lineCode = line?.lineNumberString,
        routeDesc = line?.lineName,
        vehicleType = line?.vehicleType?.toString(),
        valCompanyId = valCompanyId,
        checkType = CheckType.CI_VEHICLE,
        rideCode = null,
        vehicleCode = null,
        valOperatorId = line?.supervisorId,
        lastStop = emptyList(),
        stopTariffTime = null,
        rideId = null,
        paymentType = paymentType,
        tproFileCode = null,
        communicationCode = null,
        valForStop = null,
        drCode = null,
        isCICO = true
    ).onEach {
        when (it) {
            SetOfValidationResult.DONE -> {
                ticketHandlerRepository.onTripStarted()
                messages.postValue(GpsCicoViewModel.StatusMessage(null, true))
            }
            // Sent, its trip not there yet: the screen closes and the main screen checks again.
            SetOfValidationResult.GO_TO_HOME -> messages.postValue(GpsCicoViewModel.StatusMessage(null, true))
            else -> {}
        }
    }.catch { throwable ->
        messages.postValue(GpsCicoViewModel.StatusMessage(throwable.message, false))
    }.collect()
}
