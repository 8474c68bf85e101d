/*
 * Starts a multi-trip check-in for a chosen product. A repeat of the same product is rejected
 * first. Otherwise the product id is merged into the current ticket selection, the product's
 * contract for validation is looked up, and the set-of-validations request is sent each time the
 * token refresh flow emits. Every outcome reaches the screen as a one-shot event on
 * ticketsLiveData, through the handlers in the neighbouring files. ticketSelection must be rebuilt
 * before setOfValidationsCoroutine runs, because the request reads its line code, vehicle data and
 * parameters from it.
 */
package app.cico.ticket

import app.errors.simpleRetryWithHandler
import app.model.ticket.CheckType
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.transactions2.OfflineVehiclepositionData
import app.transactions2.TripData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.network.models.validation.ValidProduct
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.SetOfValidationsRequestV2
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel.Event

suspend fun OtherTicketsViewModel.setOfValidations(
    trip: TripData?,
    product: ProductResourceV2?,
    setOfCount: Int
) {

    // The duplicate check runs before any state change or lookup, so a repeated product leaves
    // ticketSelection untouched and only posts the prevent-duplicate event.
    if (isSameProductValidated(trip, product)) {
        ticketsLiveData.postValue(ConsumableValue(ActionMessage(Event.SET_OF_VALIDATION_PREVENT_DUPLICATE, null)))
        return
    }

    // With no existing selection nothing is rebuilt here, and the request later takes its
    // parameters from the trip or the product instead.
    if (ticketSelection != null) {
        // "prodId" is placed first, ahead of the existing parameters; a null product gives it the
        // string value "null".
        val additionalParams =
            mutableListOf(OfflineVehiclepositionData.AdditionalParameter2("prodId", product?.productId.toString()))
        if (ticketSelection?.additionalParameters != null)
            additionalParams += ticketSelection?.additionalParameters!!
        // The selection is replaced by a new object that copies its fields and carries the merged
        // parameter list.
        ticketSelection = OfflineVehiclepositionData(
            lineCode = ticketSelection?.lineCode,
            vehicleCode = ticketSelection?.vehicleCode,
            transportMeanCode = ticketSelection?.transportMeanCode,
            valOperatorId = ticketSelection?.valOperatorId,
            vehiKind = ticketSelection?.vehiKind,
            vehicleIdentifier = ticketSelection?.vehicleIdentifier,
            additionalParameters = additionalParams
        )
    }
    // The lookup runs only when both product and productDefinitionId are present, and first()
    // takes just the first emission of the repository flow.
    val validation = product?.productDefinitionId?.toInt()?.let {
        productRepository.getContractForValidation(
            it,
            product.saleItemId
        ).first()
    }
    // A missing product, definition id or contract ends the call here with the generic error
    // event, and no request is sent.
    if (validation == null) {
        ticketsLiveData.postValue(ConsumableValue(ActionMessage(Event.SET_OF_VALIDATION_ERROR, null)))
        return
    }

    // every value emitted by the token flow triggers a new validation request; the value itself is not used
    userManager.refreshTokenFlow().onEach {
        setOfValidationsCoroutine(trip, product, setOfCount, validation)
    }
        .simpleRetryWithHandler()
        .catch { onTokenRefreshError(it) }
        .collect()

}

/**
 * Sends one request built from the trip, the product and the current ticketSelection. The
 * selection takes precedence over the trip for vehicle code, operator id and additional
 * parameters.
 */
private suspend fun OtherTicketsViewModel.setOfValidationsCoroutine(
    trip: TripData?,
    product: ProductResourceV2?,
    setOfCount: Int,
    validation: SetOfValidationsRequestV2.Validation.ContractForValidation
) {
    // lineCode is taken from the selection first, then from the trip, then from lastTicketCode.
    // Selection parameter codes are cut to 8 characters, so "prodId" is kept whole but a
    // 12-character code keeps only its first 8.
    cicoRepository.setOfValidations(
        setOfCount = setOfCount,
        userLat = 0.0,
        userLong = 0.0,
        stopId = trip?.stopId,
        stopName = trip?.stopName,
        lineName = null,
        lineKind = "GZM",
        lineCode = if (ticketSelection?.lineCode != null) ticketSelection?.lineCode else if (trip?.lineCode != null) trip.lineCode else lastTicketCode,
        lineDirection = null,
        lineDescription = null,
        prCompanyID = mmmRepository.getParamString("PrCompanyId")
            ?.toIntOrNull() ?: 5,
        checkType = CheckType.CI_MULTITRIP,
        ticketType = null,
        transportMeanCode = trip?.transportMeanCode,
        vehicleCode = ticketSelection?.vehicleCode ?: trip?.vehicleCode,
        valOperatorId = ticketSelection?.valOperatorId ?: trip?.valOperatorId,
        additionalParams = if (ticketSelection != null) ticketSelection?.additionalParameters
            ?.map { Pair(it.parameterCode.take(8), it.parameterValue ?: "") }
        else trip?.productId?.let {
            // This list is used only when there is no selection and the trip has a productId. For
            // productId 12 with a null stopName it gives ("prodId","12") and ("stopName","null"),
            // plus lastStop only when lastStopCode is set.
            buildList {
                add(Pair("prodId", trip.productId.toString()))
                add(Pair("stopName", trip.stopName.toString()))
                trip.lastStopCode?.let { add(Pair("lastStop", it)) }
            }
        }
            ?: product?.let {
                // This is the last fallback, reached only when there is no selection and the trip
                // has no productId.
                listOf(
                    Pair(
                        "prodId",
                        it.productId.toString()
                    )
                )
            },
        zoneTo = trip?.stopTariffTime,
        rideId = trip?.rideId,
        ticketGuid = null,
        deviceType = "EPurse",
        caid = null,
        stopCode = trip?.stopCode,
        verifiedProduct = product?.let {
            // Only five product fields are copied, and ticketInfo stays null.
            ValidProduct(
                codedPGID = it.codedPGID,
                ticketInfo = null,
                productDefinitionId = it.productDefinitionId,
                productDescription = it.productDescription,
                salePrice = it.salePrice
            )
        },
        agreementUuid = null,
        vehicleCodeAncillary = null,
        vehiKind = trip?.vehiKInd,
        lineConcessionId = ticketSelection?.transportMeanCode,
        setOfValidationsRequestV2Validation = validation
    )
        .onEach { onSetOfValidationSuccess() }
        .catch { onSetOfValidationError(it) }
        .collect()
}
