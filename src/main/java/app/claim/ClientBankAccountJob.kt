/*
 * Reads the client's refund bank account into the claim draft, then marks the claim-type step done
 * and asks the model to submit. Three paths each set hasClaimType and call submitIfReady: a
 * missing client account id, a flow error, and each emitted value. If the flow finishes without
 * emitting, neither happens.
 */
package app.claim

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientRefundDataResponse.Embedded.SPORefundList

class ClientBankAccountJob(private val model: ClaimViewModel) {
    suspend operator fun invoke() {
        val clientAccountId = model.claimStateHolder.userManager.getClientAccountId()
        if (clientAccountId == null) {
            model.logRepository.error("ClaimViewModel.getClientBankAccount, clientAccountId is null", null)
            model.hasClaimType = true
            model.submitIfReady()
            return
        }

        model.userDataRepository.getClientBankAccount(clientAccountId)
            .catch { ClientBankAccountErrorHandler(model).handle(it) }
            .collect(ClientBankAccountCollector(model))
    }

    class ClientBankAccountErrorHandler(private val model: ClaimViewModel) {
        suspend fun handle(error: Throwable) {
            model.logRepository.error("getClientBankAccount error", model.className)
            model.hasClaimType = true
            model.submitIfReady()
        }
    }

    class ClientBankAccountCollector(
        private val model: ClaimViewModel,
    ) : FlowCollector<SPORefundList?> {
        override suspend fun emit(value: SPORefundList?) {
            // The active account is the one with no end date and a known number
            val account = value?.spoRefundData?.firstOrNull { it.refDateTo == null && it.accountNumber != null }
            // If the list is null or no entry matches, the draft keeps its current accountNumber.
            // The ?: "" only satisfies the type, since the filter already excludes a null number.
            if (account != null) {
                model.draftClaim.accountNumber = account.accountNumber ?: ""
            }
            model.hasClaimType = true
            model.submitIfReady()
        }
    }
}
