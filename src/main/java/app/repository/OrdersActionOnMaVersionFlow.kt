/*
 * Fetches orders-action data for a fixed app code, using the authorized client when a user session
 * is active and the unauthorized one otherwise. The response is then emitted wrapped in Either:
 * Left on success, and Right after the error is logged on failure.
 */
package app.repository

import app.events.ErrorUtils
import app.events.toThrowable
import app.model2.Either
import kotlinx.coroutines.flow.FlowCollector

open class OrdersActionOnMaVersionFlow(private val config: ApiClientConfig) {
    open suspend fun invoke(collector: FlowCollector<Either<*, *>?>) {
        val response =
            if (config.userManager.isSessionActive) {
                config.spoApiMmmAuthorized.getOrdersActionOnMAVersion(
                    mAppCode = "MPA_AND"
                )
            } else {
                config.spoApiMmmNotAuthorized.getOrdersActionOnMAVersion(
                    mAppCode = "MPA_AND"
                )
            }

        if (response.isSuccessful) {
            return collector.emit(Either.Left<Any?, Any?>(response))
        } else {
            // The failure is converted to a throwable for logging, but the raw response, not the
            // throwable, is what gets emitted.
            val throwable = response.toThrowable()

            config.logRepository.recordError(
                ErrorUtils.buildTag("", config.javaClass.simpleName, "getOrdersActionOnMAVersion"),
                throwable
            )

            return collector.emit(Either.Right<Any?, Any?>(response))
        }
    }
}
