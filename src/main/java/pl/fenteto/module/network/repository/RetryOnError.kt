/*
 * Decides for retryWhen whether a failed trips query runs again. A retry first waits cicoDelayTime
 * milliseconds. When attempts run out, it calls the optional callback and lets the error pass
 * downstream.
 */
package pl.fenteto.module.network.repository

import app.errors.AuthException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Retries after cicoDelayTime on the listed errors while attempts are left; reports when they run out.
 */
internal class RetryOnError(
    private val cicoAttempts: Int,
    private val cicoDelayTime: Long,
    private val onAttemptsExceeded: (() -> Unit)?
) : suspend (
    FlowCollector<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>,
    Throwable,
    Long
    ) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>,
        error: Throwable,
        attempt: Long
    ): Boolean {
        return when {
            // attempt is zero-based, so cicoAttempts = 2 allows retries at attempts 0, 1 and 2 and
            // stops at 3. This check comes before the error type, so the callback fires whatever
            // the error is once the limit is passed.
            attempt > cicoAttempts -> {
                onAttemptsExceeded?.invoke()
                false
            }
            error is AuthException || error is SocketException ||
                error is UnknownHostException || error is IOException -> {
                delay(cicoDelayTime)
                true
            }
            else -> {
                // Any other error is not retried and propagates at once.
                false
            }
        }
    }
}
