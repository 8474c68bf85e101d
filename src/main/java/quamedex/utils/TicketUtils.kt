/*
 * Derives a ticket status for passenger trips and selects trips from a list by that status.
 * tripState maps a trip's status string and cost entries to a TicketStatus, and the active,
 * available and closed checks compare against it. possibleTransferTrip takes the earliest-modified
 * available trip and keeps it only while its lastModified time plus a configured number of seconds
 * is still later than the repository's current time.
 */
package quamedex.utils

import kotlinx.coroutines.flow.first
import app.events.parseDate
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import kotlin.collections.listOf
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import ticket.TicketStatus
import java.util.Calendar
import java.util.Date

class TicketUtils(
    private val mmmRepository: MMMRepository,
    private val timeRepository: TimeRepository,
    logRepository: LogManager
) {

    /**
     * Numeric type codes that classifyType maps to 1.
     */
    val correctTypes = listOf(34, 40)

    suspend fun activeTrips(trips: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>?): List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>? =
        trips?.filter { isActiveTrip(it) }

    suspend fun possibleTransferTrip(trips: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>?): TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET? =
        trips?.sortedWith(LastModifiedComparator())?.firstOrNull { isAvailableTrip(it) }?.let { tripOfPassengerGET ->
            tripOfPassengerGET.lastModified?.let { getEndTimeOfPossibleTransfer(it) }?.let { date ->
                if (date.time > timeRepository.currentDate().time) {
                    tripOfPassengerGET
                } else null
            }
        }

    // Returns 1 for the listed type codes, 2 for all others.
    fun classifyType(typeCode: String): Int =
        if (correctTypes.contains(typeCode.toIntOrNull())) {
            1
        } else {
            2
        }

    suspend fun isActiveTrip(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?): Boolean =
        tripState(trip) == TicketStatus.ACTIVE


    suspend fun getEndTimeOfPossibleTransfer(date: String): Date? {
        // The two patterns differ only in the optional milliseconds part.
        val formats = listOf<String>("""yyyy-MM-dd'T'HH:mm:ssZZZZZ""", """yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ""")
        return date.parseDate(formats)?.let { lastModified ->
            val c: Calendar = Calendar.getInstance()
            c.time = lastModified

            val additionalTime = mmmRepository.getParamInt("AdditionalBannerTime", 0)
            // first() suspends until the parameter flow emits a value, and a null value adds
            // nothing. For example, 10:00:00 with 900 seconds gives 10:15:00.
            val seconds = additionalTime.first()
            c.add(Calendar.SECOND, seconds ?: 0)
            c.time
        }
    }

    suspend fun isAvailableTrip(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?): Boolean =
        tripState(trip) == TicketStatus.AVAILABLE

    suspend fun isClosedTrip(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?): Boolean =
        tripState(trip) == TicketStatus.EXPIRED

    /**
     * compareValues places null trips or null lastModified values before all others.
     */
    private class LastModifiedComparator : Comparator<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?> {
        override fun compare(
            o1: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?,
            o2: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?
        ): Int = compareValues(o1?.lastModified, o2?.lastModified)
    }

    companion object {
        /**
         * The checks run in order, so a null trip, a missing start time or "Canceled" gives
         * UNKNOWN whatever else is set. Any status string that isn't matched gives EXPIRED. For
         * "InProgre", cost entries with a null calculationOrder count as 0, and a null or empty
         * cost list gives ACTIVE.
         */
        fun tripState(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?): TicketStatus {
            val tripState = if (trip == null) {
                TicketStatus.UNKNOWN
            } else if (trip.startDateTime == null) {
                TicketStatus.UNKNOWN
            } else if (trip.tripStatus == "Canceled") {
                TicketStatus.UNKNOWN
            } else if (trip.tripStatus == "Finished") {
                TicketStatus.EXPIRED
            } else if (trip.tripStatus == "InProgre") {
                // A trip in progress is available once its latest cost entry has an end validation.
                if (trip.costOfTrip?.maxByOrNull { i -> i?.calculationOrder ?: 0 }?.endValidationId != null) TicketStatus.AVAILABLE
                else TicketStatus.ACTIVE
            } else TicketStatus.EXPIRED
            return tripState
        }
    }
}
