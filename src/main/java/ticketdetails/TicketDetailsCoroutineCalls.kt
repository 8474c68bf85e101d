package ticketdetails

import androidx.lifecycle.MutableLiveData
import app.logarchive.TimeRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import quamedex.utils.TicketUtils
import sale.repository.refundAttrisData
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.firstOrNull

/*
 * The calls the ticket details coroutines make on the shared helpers.
 */

/** Posts [value] to the observers from any thread (see MutableLiveData.postValue). */
internal fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

/** Now (server-corrected time) at Warsaw's current offset. */
internal fun TimeRepository.offsetDateTime(): OffsetDateTime = nowOffsetDateTime()

/** The trips of [cards] that are still under way. */
internal suspend fun TicketUtils.selectActiveTrips(cards: List<SPOTripOfPassengerGET>?): List<SPOTripOfPassengerGET>? =
    activeTrips(cards)

/**
 * Checks the passenger of [getTrip] out at the vehicle's next stop for [clientAccountId] (see
 * StopCoroutine); [model] is the view model the result is published on.
 */
internal suspend fun pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.stopCoroutine(
    getTrip: SPOTripOfPassengerGET?,
    model: pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel,
    clientAccountId: Int,
) = StopCoroutine(getTrip, model, clientAccountId).run()

/** Names the rail tariff zones of a ticket (getZone). */
internal val pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.ticketRepository: app.transactions.ZonesDictionaryDependencies
    get() = zonesDictionaryDependencies

/** The time format of the moment written into the ticket's QR code. */
internal val pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.eventDateFormat: java.text.SimpleDateFormat
    get() = timeFormat

/** Now (server-corrected time). */
internal fun TimeRepository.date(): java.util.Date = currentDate()

/** Makes [json] the text the code carries. */
internal fun app.qrgenerator.QrCodeGenerator.Builder.setJsonData(json: String) = apply { content = json }

/** Encodes and draws the code (see create). */
internal fun app.qrgenerator.QrCodeGenerator.Builder.build() = create()

internal fun app.qrgenerator.QrCodeGenerator.getBitmap(): android.graphics.Bitmap = image

/** The refund terms of the product definition [refundId] (see refundAttrisData). */
internal fun sale.repository.ProductRepository.getRefundAttriDataAsync(refundId: Int?) = refundAttrisData(refundId)

/** Tells a product's state (active, finished, ...). */
internal val pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.productUtils: quamedex.utils.ProductsUtils
    get() = productsUtils

/** The dispatcher the ticket details' background reads run on. */
internal val pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.extraRepository: kotlinx.coroutines.CoroutineDispatcher
    get() = lockedAppHelper

/** The passenger's trip under way since yesterday, or null (see the FlowCollector form). */
internal suspend fun pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.getActiveTrip(): SPOTripOfPassengerGET? {
    val model = this
    return kotlinx.coroutines.flow.flow<SPOTripOfPassengerGET?> { getActiveTrip(model) }.firstOrNull()
}

/** Where the vehicles are now (getVehiclePositionV2). */
internal val pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.stopRepository: sale.repository.VehicleRepository
    get() = vehicleRepository

/** Waits before a result is shown (waitFor). */
internal val pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.delayHandler: app.solbenex.TicketHandlerRepository
    get() = ticketHandlerRepository

/** The texts of the app's string resources. */
internal val pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.resourceProvider: app.resources.StringResources
    get() = stringResourceProvider
