package transport

import app.domain.CarrierRepository
import app.luggage.LuggageRepository

/**
 * The locally stored transport data of the account: its carriers and the luggage counts. The
 * component builds one instance over new repositories on the carrier and luggage DAOs.
 */
class TransportDataManager(
    val carrierRepository: CarrierRepository,
    val luggageRepository: LuggageRepository,
) {
    companion object
}
