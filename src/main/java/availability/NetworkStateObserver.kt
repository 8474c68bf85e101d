/*
 * Turns ConnectivityManager's default-network callbacks into a cold flow of Availability values.
 * Each collector registers its own callback when collection starts and unregisters it on
 * cancellation. distinctUntilChanged drops consecutive repeats, so AVAILABLE, AVAILABLE, LOST
 * reaches collectors as AVAILABLE, LOST.
 */
package availability

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class NetworkObserverImpl(
    private val connectivityManager: ConnectivityManager
): AvailabilityProvider {
    override fun getAvailability(): Flow<Availability> {
        return callbackFlow {
            val callback = NetworkStateCallback(this)
            connectivityManager.registerDefaultNetworkCallback(callback)

            // awaitClose keeps the producer open until the collector cancels; if the callbackFlow
            // block returned without it, the flow would fail instead of staying registered.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }.distinctUntilChanged()
    }

    // Forwards each default-network callback into the producer channel.
    private class NetworkStateCallback(private val producer: ProducerScope<Availability>): ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // send suspends, so it runs in a coroutine launched in the producer's scope rather
            // than directly in the non-suspending callback; that coroutine is cancelled along with
            // the flow.
            producer.launch {
                producer.send(Availability.AVAILABLE)
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            producer.launch {
                producer.send(Availability.LOSING)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            producer.launch {
                producer.send(Availability.LOST)
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            producer.launch {
                producer.send(Availability.UNAVAILABLE)
            }
        }
    }
}
