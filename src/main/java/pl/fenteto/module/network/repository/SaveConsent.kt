package pl.fenteto.module.network.repository

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response

/**
 * Creates, for the client account, the consent that a definition from the consents service
 * describes (see createConsentAndCollect). A missing definition is skipped.
 */
internal suspend fun CoroutineScope.saveConsent(
    repository: ConsentsRepository,
    clientAccountId: Int,
    definition: ConsentsV2Response.Embedded.ConsentV2ResourceList?
) {
    if (definition == null) return
    repository.createConsentAndCollect(this, definition, clientAccountId)
}
