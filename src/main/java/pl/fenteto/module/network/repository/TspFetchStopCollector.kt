/*
 * Emits the first resource whose stopId matches, or null when the response, its list or a match is
 * absent.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse

internal suspend fun FlowCollector<RidesResponse.MelreRixResources?>.emitMelreRix(
    response: RidesResponse?,
    stopId: Int
) = emit(response?.melreRixResources?.firstOrNull { it.stopId == stopId })
