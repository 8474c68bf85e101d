package ticketdetails

import app.instance.UserManager
import app.model.ticket.CheckType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.module.network.models.SetOfValidationResult
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

/*
 * The calls StopCoroutine (the check-out at the vehicle's stop) makes, under its names.
 */

/** Who the signed-in user is. */
internal val TicketDetailsViewModel.userStore: UserManager get() = userManager

/** The signed-in user's e-mail address, read from the sign-in token ("" when it can't be read). */
internal val UserManager.clientEmail: Flow<String> get() = flow { emit(userAccountRepository.fetchEmailFromToken()) }

/**
 * The vehicle (or stop) check-out of the client account [index], sent with the trip screen's
 * setOfValidations: [stopCode] names the stop, [tpSection] is the stop code the validation carries,
 * [tariffZoneId] the stop's tariff time, [companyCode] the operator and [coVal] the check-in being
 * closed. The gateway operator, QR code and user address go with the validation's additional
 * parameters. The trip is looked up afterwards, as in the trip screen.
 */
internal fun CiCoRepository.setOfValidations(
    index: Int,
    lat: Double,
    lon: Double,
    stopId: Int?,
    stopCode: String?,
    timeCourse: Int?,
    gtwOperatorCode: String?,
    qrCode: String?,
    lineCode: String?,
    lineSymbol: String?,
    vehicleTypeId: Int,
    companyIdReq: Int,
    checkType: CheckType,
    rideCode: String?,
    vehicleBoardCode: String?,
    companyCode: Int?,
    tariffZoneId: String?,
    rideId: Int?,
    paymentType: String?,
    tpForm: String?,
    tpSection: String?,
    coVal: SPOTripOfPassengerGET.Validation?,
    userAdd: String?,
): Flow<SetOfValidationResult> = setOfValidations(
    clientAccountId = index,
    stopLon = lon,
    stopLat = lat,
    stopId = stopId,
    stopName = stopCode,
    lineType = timeCourse,
    lineTypeCode = null,
    lineId = null,
    lineCode = lineCode,
    routeDesc = lineSymbol,
    vehicleType = vehicleTypeId.toString(),
    valCompanyId = companyIdReq,
    checkType = checkType,
    rideCode = rideCode,
    vehicleCode = vehicleBoardCode,
    valOperatorId = companyCode,
    lastStop = listOfNotNull(
        gtwOperatorCode?.let { "gtwOperatorCode" to it },
        qrCode?.let { "qrCode" to it },
        userAdd?.takeIf { it.isNotEmpty() }?.let { "userAdd" to it },
    ),
    stopTariffTime = tariffZoneId,
    rideId = rideId,
    paymentType = paymentType,
    tproFileCode = tpForm,
    communicationCode = tpSection,
    valForStop = coVal?.validationId,
    drCode = null,
    isCICO = true,
)
