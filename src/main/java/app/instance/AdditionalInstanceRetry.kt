/*
 * Decides whether a failed instance check is retried, logging every failure through the manager's
 * log repository first.
 */
package app.instance

import app.claim.model.ClaimUtils
import kotlinx.coroutines.delay
import errors.InstanceStateException

class AdditionalInstanceRetry(
    private val manager: AppInstanceManager,
) {
    suspend operator fun invoke(cause: Throwable, attempt: Long): Boolean {
        ClaimUtils.logError("checkAdditionalInstance ", cause, manager.logRepository, "AppInstanceManager")
        return when {
            // Only attempts below 6 that failed with InstanceStateException pause one second and
            // retry; any other cause stops.
            attempt < 6 && cause is InstanceStateException -> {
                delay(1000L)
                true
            }
            else -> false
        }
    }
}
