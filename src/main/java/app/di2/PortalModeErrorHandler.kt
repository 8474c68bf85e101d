/*
 * Logs a fixed message with no device ID for any portal-mode failure; the cause is not recorded
 * and nothing is emitted.
 */
package app.di2

import app.logarchive.logError
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.core.MainApplication

class PortalModeErrorHandler(private val application: MainApplication) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        application.logRepository.logError(
            message = "userManager.isPortalAccess catch error",
            deviceId = null
        )
    }
}
