/*
 * Passes the zones chosen in the route picker to the buy sheet by launching, in the picker's view
 * scope, the update of its route label, selection and price.
 */
package app.sale.buy

import androidx.lifecycle.lifecycleScope
import app.transactions2.Zone
import app.zenmezo.ZenmeZoFragment
import app.zenmezo.ZonesReceiver
import kotlinx.coroutines.launch

/**
 * Callback called when route selected.
 */
class RouteSelectCallback(
    private val routeFragment: ZenmeZoFragment,
    private val buyFragment: BuyFragment,
) : ZonesReceiver {

    override fun onZonesReceived(zones: List<Zone>) {
        routeFragment.viewLifecycleOwner.lifecycleScope.launch {
            BuyFragment.updateRouteLabel(zones, buyFragment)
        }
    }
}
