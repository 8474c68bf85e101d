/*
 * A Flow.catch handler for the identifier-blocked check. The throwable is written to the
 * repository's log repository before anything is emitted, and then a single Open state goes to the
 * downstream collector given at construction.
 */
package pl.fenteto.module.network.repository

import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response

// Logs the failure and reports the identifier as open.
internal data class CheckIsIdentifierIsBlockedCatch internal constructor(private val repository: UserDataRepository, private val downstream: FlowCollector<IdentificationState>) :
    suspend (FlowCollector<ClientAccountLightV1Response?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ClientAccountLightV1Response?>, throwable: Throwable) {
        // The log message joins the repository's simple class name with a fixed text naming the
        // failed step.
        repository.logRepository
            .logError(
                ErrorUtils
                    .concat("", repository.javaClass.simpleName,
                        "checkIsIdentifierIsBlocked getClientAccountData catch end emit error"),
                throwable)
        // Emitting instead of rethrowing lets the downstream finish with a state even though the
        // lookup failed.
        downstream.emit(IdentificationState.Open)
    }
}
