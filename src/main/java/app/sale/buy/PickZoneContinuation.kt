package app.sale.buy

import app.transactions2.Zone

class PickZoneContinuation(
    private val fragment: BuyFragment,
    private val zones: List<Zone>,
) {
    /**
     * Only refreshes the route label; the zone list is passed through as given.
     */
    suspend operator fun invoke(): Unit {
        fragment.updateRouteLabel(zones)
    }
}
