/*
 * Gives a retry decision from the failure and the attempt count, suspending before it decides.
 */
package pl.fenteto.module.network.repository

import app.errors.AuthException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException

// Retries only network failures while attempts remain, after waiting the configured delay.
internal suspend fun tripOfPassengerRetry(
    collector: FlowCollector<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>,
    it: Throwable,
    attempt: Long,
    cicoAttempts: Int,
    cicoDelayTime: Long
) : Boolean = if (attempt <= cicoAttempts) {
    // The wait happens even when the error then proves not to be retryable.
    delay(cicoDelayTime)
    // SocketException and UnknownHostException are IOException subtypes; AuthException is also
    // retried, and any other error ends retrying.
    it is AuthException || it is SocketException || it is UnknownHostException || it is IOException
} else {
    // The bound is inclusive: with cicoAttempts 3, attempt 3 still retries, while attempt 4
    // returns false with no delay.
    false
}
