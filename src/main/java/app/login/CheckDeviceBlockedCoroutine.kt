/*
 * Decides after login whether the carrier id is blocked, and reports the result as a sync status
 * on the login view model. The outer run streams the account's client ids. For each emission, the
 * nested fetch step streams the client account data and passes each value to the nested check
 * step, which picks one of three outcomes. Both error handlers report the carrier id as active,
 * never blocked.
 */
package app.login

import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import pl.fenteto.innompa.module.core.ui.login.LoginViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response

class CheckDeviceBlockedCoroutine(
    private val model: LoginViewModel,
    private val accountId: Int
) {
    suspend fun run() {
        // When no carrier check is needed, the result is reported at once as active and neither
        // repository flow is touched.
        if (!model.userManager.isCarrierCheckRequired()) {
            model.syncState.setValue(
                ConsumableValue(
                    ActionMessage(
                        LoginViewModel.SyncStatus.CARRIER_ID_IS_ACTIVE,
                        null
                    )
                )
            )
            return
        }

        val clientIdsFlow = model.userAccountRepository.getClientIds(accountId)

        // mapLatest cancels a fetch still in progress when new client ids arrive, so only the
        // newest emission is carried through; collect() without a body only drives the flow to
        // completion.
        clientIdsFlow.mapLatest {
            FetchClientAccountCoroutine(model, accountId).run()
        }
            .simpleRetryWithHandler()
            .catch { e -> ClientIdsErrorHandler(model).handle(this, e) }
            .collect()
    }

    /**
     * A failure while loading client ids does not block the device: the status is set to active
     * and the error is logged.
     */
    class ClientIdsErrorHandler(private val model: LoginViewModel) {
        suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
            model.syncState.setValue(
                ConsumableValue(
                    ActionMessage(
                        LoginViewModel.SyncStatus.CARRIER_ID_IS_ACTIVE,
                        null
                    )
                )
            )
            model.logRepository.error("Error getClientIds", null)
        }
    }

    /**
     * run suspends until the client account flow completes or is cancelled, so the outer mapLatest
     * block for one set of client ids lasts as long as this inner stream.
     */
    class FetchClientAccountCoroutine(
        private val model: LoginViewModel,
        private val accountId: Int
    ) {
        suspend fun run() {
            val clientAccountDataFlow = model.userDataRepository.getClientAccountData(accountId)

            val resultFlow = clientAccountDataFlow
                .mapLatest { clientAccount ->
                    CaLightClientCheckCoroutine(model).check(clientAccount)
                }
                .simpleRetryWithHandler()
                .catch { e -> ClientAccountErrorHandler(model).handle(this, e) }

            resultFlow.collect()
        }

        /**
         * Unlike the client id handler, this one sets the active status without logging anything.
         */
        class ClientAccountErrorHandler(private val model: LoginViewModel) {
            suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
                model.syncState.setValue(
                    ConsumableValue(
                        ActionMessage(
                            LoginViewModel.SyncStatus.CARRIER_ID_IS_ACTIVE,
                            null
                        )
                    )
                )
            }
        }

        /**
         * Maps one client account value to exactly one status: blocked when the matching id is
         * disabled, active with the app locked when it is not acting for others, otherwise active.
         */
        class CaLightClientCheckCoroutine(private val model: LoginViewModel) {
            suspend fun check(
                clientAccount: ClientAccountLightV1Response?
            ) {
                // Only the first caLightClient is examined; a null account or an empty list leaves
                // it null, and every later check falls through to plain active.
                val caLightClient = clientAccount
                    ?.caLightClients?.firstOrNull()

                // The current client id is read again for every entry that is compared
                val caLightClientId = caLightClient
                    ?.caLightClientIds
                    ?.firstOrNull {
                        // A null stored clientIdId or an empty flow compares as 0, so in that case
                        // an entry with clientIdId 0 is the one matched.
                        it != null &&
                            it.clientIdId == (model.userAccountRepository.clientIdId.firstOrNull() ?: 0)
                    }

                // Compared with == false so that a null entry or null flag does not count; this
                // check runs first, so an entry with both flags false is reported blocked and the
                // app is not locked.
                if (caLightClientId?.cidEnabled == false) {
                    model.syncState.setValue(
                        ConsumableValue(
                            ActionMessage(
                                LoginViewModel.SyncStatus.CARRIER_ID_IS_BLOCKED,
                                null
                            )
                        )
                    )
                    return
                }
                if (caLightClientId?.isActForOther == false) {
                    // The lock flag is stored before the status is set, so an observer reacting to
                    // the status can already read the lock.
                    model.localStore.setAppLocked(true)
                    model.syncState.setValue(
                        ConsumableValue(
                            ActionMessage(
                                LoginViewModel.SyncStatus.CARRIER_ID_IS_ACTIVE,
                                null
                            )
                        )
                    )
                    return
                }
                // Reached for a missing account, client or matching id, and for entries whose
                // flags are true or null.
                model.syncState.setValue(
                    ConsumableValue(
                        ActionMessage(
                            LoginViewModel.SyncStatus.CARRIER_ID_IS_ACTIVE,
                            null
                        )
                    )
                )
            }
        }
    }
}
