/*
 * Replaces each pending consent with a new version of its regulation. For every entry in
 * pendingUpdates it looks up the regulation with the same consent id and cancels the old consent.
 * It then creates a new ACTIVE consent from that regulation's current version, only inside the
 * cancel flow's onEach. Each collect suspends, so consents are handled one at a time. Failures are
 * logged and posted as UPDATE_ERROR on regulationsState, and UPDATE_SUCCESS is posted once at the
 * end.
 */
package app.regulation

import app.logging.log
import app.claim.model.Consent
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.dates.formatDate
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel.RegulationsEvent
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent

suspend fun UpdateRegulationsViewModel.updateRegulations() {
    // Collects the pendingUpdates index of each consent whose replacement was created; its size
    // decides whether success is posted.
    val createdConsentsIds: MutableList<Int> = mutableListOf()
    // One instant serves as both the cancelled consent's validity end and every new consent's
    // validity start, so old and new versions meet at the same time.
    val date = timeRepository.now()
    val updateDate: String = dateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", date)

    pendingUpdates.forEachIndexed { index, consent ->
        // INICIANDO PROCESO PARA ACTUALIZAR REGULACIONES
        val oldConsentId = consent.consentId
        // When no regulation matches, spoConsent and verId are null, and the new consent is still
        // built with null type, id and version.
        val foundRegulation: RegulationToUpdate? = getRegulations().find { regulation ->
            oldConsentId == regulation.consentId
        }
        val spoConsent: ConsentV2ResourceList? = foundRegulation?.consentResource
        val verId: Int? = spoConsent?.spoConsentVersion?.versionNumber

        // SE POSEE LA INFORMACION ACTUALIZADA EXCEPTO LA FECHA FINAL DE VIGENCIA. LO PRIMERO ES ACTUALIZAR LA VIGENCIA
        val updatedConsent = consent.copy(
            consentValidityEnd = updateDate,
            consentStatus = "CANCELED",
            consentVerId = verId
        )

        // A null account id returns from the whole function, not just this iteration, so consents
        // cancelled earlier stay updated and no success is posted.
        val clientAccountId = userManager.accountId() ?: run {
            getLogRepository().log(msg = "updateRegulations(), clientAccountId is null")
            regulationsState.post(
                ConsumableValue(
                    ActionMessage(
                        RegulationsEvent.UPDATE_ERROR
                    )
                )
            )
            return
        }
        // Takes the first value of the client id flow, falling back to 0 when the flow is empty or
        // yields null.
        val clientNumber = userManager.store.getClientId().firstOrNull() ?: 0

        // Creation runs once per emission of the update flow; if it completes without emitting,
        // nothing is created and this index is never recorded.
        consentsRepository.updateConsent(clientAccountId, updatedConsent, clientNumber)
            .onEach {
                // SE ACTUALIZA EL CONSENTIMIENTO CORRECTAMENTE. AHORA SE DEBE INSERTAR UNO NUEVO
                val consentContents: List<SpoConsentContent?>? =
                    spoConsent?.spoConsentVersion?.spoConsentContents
                val consentContent: SpoConsentContent? =
                    consentsRepository.getConsentContentsByLanguage(
                        consentContents
                    )

                val consentsRequest = Consent(
                    consentDesc = consentContent?.consContentDesc,
                    consentValidityStart = updateDate,
                    consentStatus = "ACTIVE",
                    consentType = spoConsent?.consentType,
                    consentId = spoConsent?.consentId,
                    consentVerId = spoConsent?.spoConsentVersion?.versionNumber,
                    applicationId = updatedConsent.applicationId,
                    haveAttachment = consentsRepository.haveAttachment(spoConsent?.spoConsentVersion?.spoConsentAdditionalAttris),
                    textVersionUrl = consentsRepository.getTextVersionUrl(spoConsent?.spoConsentVersion?.spoConsentAdditionalAttris),
                )
                // The client id is read again for the create call rather than reusing
                // clientNumber.
                val newClientNumber = userManager.store.getClientId().firstOrNull() ?: 0
                consentsRepository.createConsent(clientAccountId, consentsRequest, newClientNumber)
                    .onEach {
                        // SE CREA EL NUEVO CONSENTIMIENTO CORRECTAMENTE. AHORA SE ALMACENA EN LA LISTA PARA CAPTURAR CUANDO TODOS HAN SIDO ACTUALIZADOS
                        createdConsentsIds.add(index)
                        Unit
                    }
                    .simpleRetryWithHandler()
                    .catch {
                        // This catch handles creation errors, so they never reach the outer catch;
                        // the outer flow ends normally and the loop moves on without recording the
                        // index.
                        getLogRepository().log(msg = "Error on create updated consent: ${it.message}")
                        regulationsState.post(
                            ConsumableValue(
                                ActionMessage(
                                    RegulationsEvent.UPDATE_ERROR
                                )
                            )
                        )
                    }
                    .collect()
            }
            .simpleRetryWithHandler()
            .catch {
                // Catches cancel failures and errors thrown in the onEach body before the inner
                // catch. Unlike the other error posts, it attaches the consent that failed to
                // cancel; the loop then continues.
                getLogRepository().log(msg = "Error on cancel old consent: ${it.message}")
                regulationsState.post(
                    ConsumableValue(
                        ActionMessage(
                            RegulationsEvent.UPDATE_ERROR,
                            updatedConsent
                        )
                    )
                )
            }.collect()

    }

    // With three pending updates and one failed creation, 2 differs from 3, so only the earlier
    // error is posted. An empty pendingUpdates gives 0 == 0 and posts success.
    if (createdConsentsIds.size == pendingUpdates.size) {
        // TODOS LOS CONSENTIMIENTOS SE ACTUALIZARON CORRECTAMENTE
        regulationsState.post(ConsumableValue(ActionMessage(RegulationsEvent.UPDATE_SUCCESS)))
    }
}
