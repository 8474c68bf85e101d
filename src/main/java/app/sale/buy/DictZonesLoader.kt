package app.sale.buy

import app.errors.retryApi
import app.logging.logError
import app.transactions2.Zone
import app.model2.ConsumableValue
import model.ClockSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

/**
 * Serves zones from the view model cache, or loads the TarArea dictionary once and caches the
 * result for later calls.
 */
class DictZonesLoader(
    private val model: BuyViewModel,
    private val onZones: ((List<Zone>?) -> Unit)?,
) : suspend CoroutineScope.() -> Unit {

    /** The form the buy screen's Java click handler launches it in; the continuation is unused. */
    constructor(model: BuyViewModel, onZones: ((List<Zone>?) -> Unit)?, continuation: Continuation<*>?) : this(model, onZones)

    /** Launched as a coroutine block: loads (or serves) the zones in that scope. */
    override suspend fun invoke(scope: CoroutineScope) = load(scope)
    suspend fun load(scope: CoroutineScope) {
        val cached = model.ticketProducts
        // Any non-null cache, including an empty list, skips the request.
        if (cached != null) {
            onZones?.invoke(cached)
            return
        }

        model.dictionaryRepository
            .dictionary(listOf("TarArea"))
            .map {  response ->
                val values = response.firstOrNull()
                    ?.embedded
                    ?.spoDictionaryValueList
                    ?.firstOrNull()
                    ?.spoElementValues

                // If any step of the response path is missing, zones stay null. Null elements
                // still become zones with null id and name.
                val zones = values?.map {
                    Zone(
                        id = it?.elementCode,
                        name = it?.langElementDescr,
                        serviceCode = "TariffAr",
                    )
                }

                // The cache is stored before the callback, so both see the same list.
                model.ticketProducts = zones
                onZones?.invoke(model.ticketProducts)

            }
            .retryApi()
            .catch { logError("dictZones ", it, model.logger, "sale") }
            .collect()
    }
}

/**
 * The zones job of BuyFragment: for a route sold by zones, loads them (DictZonesLoader) and posts
 * them on the view model's zones; routes without zones load nothing.
 */
fun ZonesJob(viewModel: BuyViewModel, route: ClockSource?, continuation: Continuation<*>?): ScopeJob = {
    if (route != null && viewModel.zoneType() != BuyZoneType.NONE) {
        DictZonesLoader(viewModel) { zones -> if (zones != null) viewModel.zones.value = ConsumableValue(zones) }
            .load(this)
    }
}
