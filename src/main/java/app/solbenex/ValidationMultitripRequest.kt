/*
 * Exposes the multitrip validation ticket fetch as a no-argument function.
 */
package app.solbenex

class ValidationMultitripRequest(private val repository: TicketHandlerRepository) : () -> Any? {
    override fun invoke() =
        repository.ciCoRepository.getValidationMultitripTickets()
}
