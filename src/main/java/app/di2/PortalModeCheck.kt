/*
 * Watches the stored client name and passes each value to a fresh PortalModeLoop, with null turned
 * into an empty string.
 */
package app.di2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.core.MainApplication

class PortalModeCheck(private val application: MainApplication) {
    suspend operator fun invoke() {
        val instanceFlow = application.userAccountProtoStore.clientNameFlow

        val mappedFlow = instanceFlow.onEach { newInstanceProcessId ->
            PortalModeLoop(application).invoke(newInstanceProcessId ?: "")
        }

        val errorHandler = PortalModeErrorHandler(application)
        // Any upstream failure, including one from PortalModeLoop, is logged and then ends
        // collection normally instead of propagating.
        val flow = mappedFlow.catch { cause -> errorHandler(this, cause) }

        flow.collect()
    }
}
