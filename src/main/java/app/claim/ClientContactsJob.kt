/*
 * Fills the draft claim's name, surname and email from the client record and its contact list,
 * then marks the policy step done through hasPolicy and calls submitIfReady. The job first needs
 * the client account id from userAccountRepository. Without it, or on a flow error, it only logs,
 * but still sets hasPolicy and calls submitIfReady so readiness can move on. Each emitted contact
 * list triggers one fill and one submit check.
 */
package app.claim

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientContactsDataResponse.Embedded.ClientContactDataResource
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse.Embedded.SPOClient

class ClientContactsJob(
    private val model: ClaimViewModel,
    private val client: SPOClient,
) {
    suspend operator fun invoke() {
        val clientAccountId = model.userAccountRepository.fetchClientAccountId()
        if (clientAccountId == null) {
            model.logRepository.error("getClientContactsData, clientAccountId is null", null)
            model.hasPolicy = true
            model.submitIfReady()
            return
        }

        model.userDataRepository.getClientContactsData(
            client.clientId.toString(),
            clientAccountId.toString(),
        ).catch { ClientContactsErrorHandler(model).handle(it) }
            .collect(ClientContactsCollector(model, client))
    }

    class ClientContactsErrorHandler(private val model: ClaimViewModel) {
        suspend fun handle(error: Throwable) {
            model.logRepository.error("getClientContactsData error", model.className)
            model.hasPolicy = true
            model.submitIfReady()
        }
    }

    class ClientContactsCollector(
        private val model: ClaimViewModel,
        private val client: SPOClient,
    ) : FlowCollector<List<ClientContactDataResource>?> {
        override suspend fun emit(value: List<ClientContactDataResource>?) {
            val clientContact = value?.firstOrNull { it.contactType == "Mail" }
            // The email comes from the first contact of type "Mail". If there is none, or the list
            // is null, the email from the token is used instead.
            val emailAddress = clientContact?.emailAddress ?: model.userAccountRepository.fetchEmailFromToken()

            // The latest entry without an end date holds the current personal data
            model.draftClaim.name = client.clientData?.lastOrNull { it?.dataValidTo == null }?.firstName ?: ""
            // Both names use the same filter, so they come from the same client entry. With no
            // open entry, both become empty strings.
            model.draftClaim.surname = client.clientData?.lastOrNull { it?.dataValidTo == null }?.surName ?: ""
            model.draftClaim.email = emailAddress
            model.hasPolicy = true
            model.submitIfReady()
        }
    }
}
