package app.transactions

import app.transactions2.Zone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.module.network.repository.DictionaryRepository

/**
 * What the ticket screens need to name a rail tariff zone: the dictionary repository, read by
 * TicketZenmeZoLoader.
 */
class ZonesDictionaryDependencies(val repository: DictionaryRepository) {

    /**
     * The zone of the tariff route [routeCode], looked up in the "TarAreaC" and "RailRela"
     * dictionaries; null is emitted when the route is not in the dictionary.
     */
    fun getZone(routeCode: String): Flow<Zone?> = flow {
        TicketZenmeZoLoader(this@ZonesDictionaryDependencies, routeCode)(this)
    }
}

/**
 * A zone known by its tariff code and name; [zoneCodeName] (the name of the zone code the route
 * belongs to) is kept as the zone's description. No additional elements, service type or list type.
 */
fun Zone(code: String?, name: String?, zoneCodeName: String?): Zone =
    Zone(code, name, null as List<Zone.AdditionalElements>?, zoneCodeName, null, 0)
