/*
 * Handles a client response error by building an Either.Left that wraps the startup step
 * CARRIER_ID_IS_ACTIVE paired with true.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import app.model2.Either
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response
import profile.model.StartupStep

private suspend fun FlowCollector<ClientAccountLightV1Response>.handleClientResponseError(response: Throwable) {
        val executeStep = Pair(StartupStep.CARRIER_ID_IS_ACTIVE, true)
        Either.Left<Pair<StartupStep, Boolean>, Nothing?>(executeStep)
    }
