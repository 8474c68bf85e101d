package availability

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The device's network state as a screen reads it once, when it builds its views. [provider] is the
 * app's network observer (null when none was injected, which counts as online).
 */
class NetworkState(private val provider: AvailabilityProvider?) {

    /**
     * True when the default network is not available: the observer reports it as lost, losing or
     * unavailable, or reports nothing within [WAIT_MILLIS] (no default network at all).
     */
    val isOffline: Boolean
        get() {
            val observer = provider ?: return false
            val availability = runBlocking {
                withTimeoutOrNull(WAIT_MILLIS) { observer.getAvailability().first() }
            }
            return availability != Availability.AVAILABLE
        }

    companion object {
        /** How long the first report of the network observer is waited for. */
        const val WAIT_MILLIS = 300L
    }
}
