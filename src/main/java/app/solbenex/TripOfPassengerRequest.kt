/*
 * Exposes the trip-of-passenger call as a no-argument function that asks, with forceRefresh set,
 * for mobile-channel trips starting from the start of yesterday.
 */
package app.solbenex

class TripOfPassengerRequest(private val repository: TicketHandlerRepository) : () -> Any? {
    /**
     * The time is one day back, moved to its start of day, then ISO-formatted after "ge=".
     */
    override fun invoke() =
        repository.ciCoRepository.getTripOfPassenger(
            startTime = "ge=${
                repository.timeRepository.offsetDateTime().minusDays(1).let { repository.timeRepository.startOfDay(it) }
                    .let { repository.timeRepository.formatIsoDateTime(it) }
            }",
            channel = "MobileAP",
            forceRefresh = true
        )
}
