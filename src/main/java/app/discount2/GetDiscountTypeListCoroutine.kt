/*
 * Fetches tariff profiles, optionally narrowed by a transport type label, and emits the whole list
 * once to the given flow collector. Any failure is thrown rather than emitted.
 */
package app.discount2

import app.data.discount.TransportType
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfilesResponse

class GetDiscountTypeListCoroutine(
    private val repository: DiscountRepository,
    private val filter: TransportType?,
    private val collector: FlowCollector<List<TariffProfilesResponse.Embedded.SPOTariffProfile>>,
) {
    suspend fun run() {
        // Only the third argument is fixed to true and the last carries the label; a null filter
        // sends null there.
        val response = repository.spoApiTar.getTariffProfiles(
            null,
            null,
            true,
            null,
            null,
            null,
            filter?.label,
        )

        if (response.isSuccessful && response.body()?.embedded?.sPOTariffProfileList != null) {
            val sPOTariffProfileList = response.body()?.embedded?.sPOTariffProfileList
                ?: throw Exception("sPOTariffProfileList is empty!")

            collector.emit(sPOTariffProfileList)
        } else {
            // A failed response or a missing list ends here, so the collector receives nothing and
            // the caller sees the HTTP code.
            throw Exception("Fetch sPOTariffProfileList data error.ResponseCode: ${response.code()}")
        }
    }
}
