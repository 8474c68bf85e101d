/*
 * Updates the fragment's trip for a new location, waits delayMillis and then requests the next
 * location through a new LocationResultHandler, which repeats the cycle.
 */
package ticketdetails

import android.location.Location
import app.paging.delay
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1

suspend fun updateTripByLocation(
  ownerFragment: TicketDetailsFragment,
  location: Location,
  trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET,
  delayMillis: Long,
) {
  val currentTrip = ownerFragment.trip ?: return
  // This is stored before the validity check, so the location is kept even when the trip is
  // invalid.
  ownerFragment.viewModel.location = location
  if (!ownerFragment.viewModel.ticketUtils.isTripValid(currentTrip)) {
    return
  }
  // The third parameter keeps its default value
  ownerFragment.updateTrip(
    trip = trip,
    location = location
  )
  delay(delayMillis)
  ownerFragment.viewModel.locationManager.requestLocation(
    onResult = LocationResultHandler(
      ownerFragment,
      currentTrip,
      delayMillis
    )
  )
}
