/*
 * Turns a server consent resource into a local Consent and creates it for the client account, then
 * collects the creation flow. The description, validity window, version number, attachment flag
 * and text URL come from the resource's consent version. Errors raised by the creation flow are
 * logged and not rethrown.
 */
package pl.fenteto.module.network.repository

import app.claim.model.Consent
import app.events.buildLogMessage
import app.events.collectLast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response

internal suspend fun ConsentsRepository.createConsentAndCollect(
    coroutineScope: CoroutineScope,
    it: ConsentsV2Response.Embedded.ConsentV2ResourceList,
    clientAccountId: Int
) {
    // Status is always ACTIVE whatever the resource says, and a missing consent version leaves
    // every version-derived field null.
    val consent = Consent(
        consentDesc = it.spoConsentVersion?.consentDesc,
        consentValidityEnd = it.spoConsentVersion?.versionValidTo,
        consentValidityStart = it.spoConsentVersion?.versionValidFrom,
        consentStatus = "ACTIVE",
        consentType = it.consentType,
        consentId = it.consentId,
        consentVerId = it.spoConsentVersion?.versionNumber,
        haveAttachment = haveAttachment(it.spoConsentVersion?.spoConsentAdditionalAttris),
        textVersionUrl = getTextVersionUrl(it.spoConsentVersion?.spoConsentAdditionalAttris)
    )
    // The client id is the first value of the stored client id flow, or -1 when that flow is empty
    // or its first value is null.
    createConsent(clientAccountId, consent, protoStore.clientIdFlow.firstOrNull() ?: -1).catch {
        logRepository.logError(
            buildLogMessage("", this@createConsentAndCollect.javaClass.simpleName, "clientConsentsSORWithFakeConsentsOn404 createConsent"),
            it
        )
    }.collectLast()
}
