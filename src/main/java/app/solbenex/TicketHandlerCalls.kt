package app.solbenex

import app.instance.UserManager
import app.logarchive.TimeRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import quamedex.utils.TicketUtils
import java.time.OffsetDateTime

/**
 * Calls that the ticket handler's helpers make in shorter forms than the classes they use
 * declare. A member of the same name declared later in those classes takes precedence.
 */

/** Newest first: trips ordered by their latest validation id, trips without one last. */
internal fun TicketUtils.sortTrips(
    trips: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>
): List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET> {
    val comparator = TicketHandlerValidationComparator<Any>()
    return trips.sortedWith(compareByDescending<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET, Int?>(nullsFirst()) {
        it.validations.orEmpty().maxWithOrNull(comparator)?.validationId
    })
}

/** The signed-in user's session data, or null when no session is active. */
internal fun UserManager.currentUser() = if (isSessionActive) sessionStorage.user else null

/** Now, in the offset of the app's time zone. */
internal fun TimeRepository.offsetDateTime(): OffsetDateTime = currentOffsetDateTime()
