package app.sale.buy

import app.transactions2.Zone

class PickZoneContinuation(
    private val fragment: BuyFragment,
    private val zones: List<Zone>,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {

    /** The form ZonesSelectedHandler launches it in; the continuation is unused. */
    constructor(zones: List<Zone>, continuation: kotlin.coroutines.Continuation<*>?, fragment: BuyFragment) : this(fragment, zones)

    /** Launched as a coroutine block: refreshes the route label. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Only refreshes the route label; the zone list is passed through as given.
     */
    suspend operator fun invoke(): Unit {
        fragment.updateRouteLabel(zones)
    }
}
