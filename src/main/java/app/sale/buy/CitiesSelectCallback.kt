/*
 * Relays the cities picker's zone changes to the buy sheet: each change launches a coroutine in
 * the picker's view scope that updates the sheet's route label, selected zones and price.
 */
package app.sale.buy

import androidx.lifecycle.lifecycleScope
import app.transactions2.Zone
import app.zenmezo.ZoneCitiesFragment
import app.zenmezo.ZoneSelectionListener
import kotlinx.coroutines.launch

/**
 * Callback called when city selected.
 */
class CitiesSelectCallback(
    private val zoneCitiesFragment: ZoneCitiesFragment,
    private val buyFragment: BuyFragment,
) : ZoneSelectionListener {

    override fun onZoneSelectionChanged(zones: List<Zone>, isAllZoneSelected: Boolean?) {
        zoneCitiesFragment.viewLifecycleOwner.lifecycleScope.launch {
            BuyFragment.updateRouteLabel(zones, buyFragment)
        }
    }
}
