/*
 * Shows a newer server copy of the trip (REFRESH_TRIP_SUCCESS) as a refresh, so location rounds
 * aren't requested again.
 */
package ticketdetails

import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

/**
 * Odświeża widok stanu podróży dla podanego przejazdu.
 */
object ValidationRefreshCoroutine {
    internal suspend fun TicketDetailsFragment.refreshValidation(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET){
        showTripState(trip = trip, refresh = true)
    }
}
