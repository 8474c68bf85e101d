/*
 * Looks up the zone for one route code in a two-entry dictionary flow. It emits the zone, or null
 * when the route is absent, once for each list the repository emits.
 */
package app.transactions

import app.transactions2.Zone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class TicketZenmeZoLoader(
    private val useCase: ZonesDictionaryDependencies,
    private val routeCode: String
) {

    suspend operator fun invoke(collector: FlowCollector<Zone?>) {
        val dictionaryFlow = useCase.repository.dictionary(listOf("TarAreaC", "RailRela"))

        dictionaryFlow.onEach { list ->
            val routeDictionary = list.firstOrNull()
            val zoneList = routeDictionary?.embedded?.spoDictionaryValueList?.firstOrNull()
            // The match is the first element of the first entry's first value list whose
            // elementCode equals routeCode; a missing level anywhere yields null.
            val zoneFromTariff = zoneList?.spoElementValues?.firstOrNull { it?.elementCode == routeCode }

            if (zoneFromTariff == null) {
                collector.emit(null)
            } else {
                val zoneCodeOwner = zoneFromTariff.spoAdditionalElementParams
                    ?.firstOrNull { it?.elemParamCode == "RailRela" }?.elemParamValue
                val tariffName = zoneFromTariff.elementCode
                val entityName = zoneFromTariff.langElementDescr
                // The RailRela parameter's value picks an element of the second entry, whose
                // description becomes zoneCodeName; it is null when anything along that path is
                // missing.
                val zoneCodeName = list.getOrNull(1)?.embedded?.spoDictionaryValueList
                    ?.firstOrNull()?.spoElementValues
                    ?.firstOrNull { it?.elementCode == zoneCodeOwner }?.langElementDescr
                collector.emit(Zone(tariffName, entityName, zoneCodeName = zoneCodeName))
            }
        }.collect()
    }

}
