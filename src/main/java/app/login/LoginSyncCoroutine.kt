/*
 * Runs the post-login sync steps in a fixed order on a LoginViewModel: it registers the instance,
 * fetches remote configuration, refreshes active tickets, then picks one of three account paths
 * based on access level and link state. Most of those paths end in checkCarrierStatus. Each flow
 * is consumed with firstOrNull, so only its first emission is handled before the flow is
 * cancelled.
 */
package app.login

import app.errors.simpleRetryWithHandler
import app.events.SaleContinuation
import app.instance.ClientIdsOneCallFunction
import app.instance.GetClientIdsErrorHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.login.LoginViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse

class LoginSyncCoroutine(
    private val viewModel: LoginViewModel
) {

    suspend operator fun invoke() {
        viewModel.registerInstance()
        // A null configuration list throws, so the retry wrapper and the catch below treat it as a
        // failure. A non-null list clears SaleContinuation.needsConfiguration.
        viewModel.mmmRepository.fetchConfiguration().onEach { responseList ->
            responseList?.let { SaleContinuation.needsConfiguration = false }
                ?: throw Exception("responseList is empty")
        }.simpleRetryWithHandler().catch {
            // After logging, the error is rethrown wrapped in a new Exception, so a failed
            // configuration fetch aborts invoke before tickets are refreshed.
            viewModel.logRepository.logError("Error fetchRemoteConfiguration", null)
            throw Exception(it)
        }.firstOrNull()

        viewModel.ticketHandlerRepository.refreshActiveTickets()

        when {
            // Full access with no linked account looks up client ids for the account id. If
            // clientAccountId() is null, nothing else runs in this branch.
            viewModel.userManager.isFullAccess && !viewModel.userManager.isAccountLinked() -> {
                viewModel.userManager.clientAccountId()?.let { clientId ->
                    viewModel.userDataRepository.getClientIdsForLogin(clientId)
                        .filterNotNull()
                        .onEach(ClientIdsOneCallFunction { id ->
                            viewModel.firebaseManager.log(prop = "Client id: $id")
                            // Runs inside the ClientIdsOneCallFunction wrapper for a non-null
                            // client id emission, and firstOrNull stops after the first one.
                            viewModel.checkCarrierStatus()
                        })
                        .catch(GetClientIdsErrorHandler(viewModel.userManager, null) as suspend FlowCollector<ClientIdResponse.Embedded.SPOClient>.(Throwable) -> Unit)
                        .firstOrNull()
                }
            }

            // Reached only without full access, so an unlinked account goes straight to the
            // carrier check.
            !viewModel.userManager.isAccountLinked() -> {
                viewModel.checkCarrierStatus()
            }

            else -> {
                val clientAccountId = viewModel.userManager.clientAccountId()
                if (clientAccountId != null) {
                    // For a linked account, carrier status is checked on the first account
                    // response or, once retries are exhausted, from the catch on error.
                    viewModel.userAccountRepository.getClientAccountsV2(clientAccountId).onEach {
                        viewModel.checkCarrierStatus()
                    }.simpleRetryWithHandler().catch { viewModel.checkCarrierStatus() }.firstOrNull()
                } else {
                    // Without an account id, the accounts lookup is skipped and the gap is logged,
                    // but the carrier check still runs.
                    viewModel.userDataRepository.logRepository.logError(
                        "sync(), clientAccountId is null",
                        throwable = null
                    )
                    viewModel.checkCarrierStatus()
                }
            }
        }
    }
}
