package pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr

import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import quamedex.utils.ProductsUtils
import quamedex.utils.TicketUtils

/** The date patterns a validation's tariff time may come in (ProductsUtils.datePatterns). */
internal val ProductsUtils.dateFormats: List<String>
    get() = datePatterns

/**
 * The trips of [trips] the passenger is travelling on now (state ACTIVE): a non-empty result means
 * the passenger is in journey.
 */
internal suspend fun TicketUtils.getReservationStructure(
    trips: List<SPOTripOfPassengerGET>?
): List<SPOTripOfPassengerGET>? = activeTrips(trips)
