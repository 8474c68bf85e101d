package pl.fenteto.module.network.repository

import app.claim.model.Consent
import app.events.buildLogMessage
import app.events.collectLast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response

internal suspend fun ConsentsRepository.createConsentAndCollect(
    coroutineScope: CoroutineScope,
    it: ConsentsV2Response.Embedded.ConsentV2ResourceList,
    clientAccountId: Int
) {
    // The local copy starts as ACTIVE and not accepted, with no acceptance date.
    val consent = Consent(
        consentDescription = it.getSpoConsentVersion()?.getConsentDesc(),
        validUntil = it.getSpoConsentVersion()?.getVersionValidTo(),
        validFrom = it.getSpoConsentVersion()?.getVersionValidFrom(),
        status = "ACTIVE",
        type = it.getConsentType(),
        consentId = it.getConsentId(),
        version = it.getSpoConsentVersion()?.getVersionNumber(),
        acceptedDate = null,
        isAccepted = false,
        haveAttachment = haveAttachment(it.getSpoConsentVersion()?.getSpoConsentAdditionalAttris()),
        consentVersionInfoUrl = getTextVersionUrl(it.getSpoConsentVersion()?.getSpoConsentAdditionalAttris())
    )
    // A missing client id is sent as -1. catch logs the error and ends the flow quietly, so
    // failures never reach the caller.
    createConsent(clientAccountId, consent, protoStore.getClientIdFlow().collectLast() ?: -1).catch {
        logRepository.logError(
            buildLogMessage("", this@createConsentAndCollect.javaClass.simpleName, "clientConsentsSORWithFakeConsentsOn404 createConsent"),
            it
        )
    }.collectLast()
}
