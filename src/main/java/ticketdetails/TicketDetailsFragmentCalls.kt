package ticketdetails

import android.location.Location
import androidx.lifecycle.lifecycleScope
import app.location.LocationFinder
import app.location.LocationStatus
import app.logarchive.log
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import quamedex.utils.TicketUtils
import ticket.TicketStatus

/*
 * The calls the ticket details screen makes on the shared helpers.
 */

/**
 * Whether [trip] is still in progress (active, or available for a transfer), so following the
 * passenger's location still makes sense; a finished, cancelled or unknown trip is not.
 */
internal suspend fun TicketUtils.isTripValid(trip: SPOTripOfPassengerGET?): Boolean =
    TicketUtils.tripState(trip).let { it == TicketStatus.ACTIVE || it == TicketStatus.AVAILABLE }

/** [requestLocation] with the callback named as the ticket details screen passes it. */
internal fun LocationFinder.requestLocation(onResult: (Location?, LocationStatus) -> Unit) =
    requestLocation(callback = onResult)

/**
 * Receives one location request's result for the ticket details screen: a fix feeds the next
 * round of [updateTripByLocation] for [trip] (which waits [delayMillis] and asks again), in the
 * view's lifecycle scope so the rounds end with the view. Without a fix the rounds stop; the
 * reason is logged.
 */
class LocationResultHandler(
    private val fragment: TicketDetailsFragment,
    private val trip: SPOTripOfPassengerGET,
    private val delayMillis: Long,
) : (Location?, LocationStatus) -> Unit {

    override fun invoke(location: Location?, status: LocationStatus) {
        // The view may be gone by the time the location arrives.
        if (fragment.view == null) return
        if (location == null) {
            fragment.followsLocation = false
            fragment.viewModel.logRepository.log("TicketDetailsFragment location updates stopped: $status", "TicketDetailsFragment")
            return
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            updateTripByLocation(fragment, location, trip, delayMillis)
        }
    }
}
