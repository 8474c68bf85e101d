/*
 * Runs an account-control step for one client. invoke stops early for a Personal account of
 * Company kind, enables a session for Anonym accounts, then loads client ids and passes each
 * emission to ClientIdsHandler, with errors routed to GetClientIdsErrorHandler. ClientIdsHandler
 * branches on the stored has_instance_id flag. When the flag is set, it runs one callback chosen
 * from the client-id entries. Otherwise it stops with personalizationResultAction if another
 * device is active or blocked today, and calls addNewInstance if not.
 */
package app.instance

import app.dates.DateUtils2
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.ClientIdsResponse

import app.dates.parseDate
class MmmControllingContinuation(
    private val manager: AppInstanceManager,
    private val clientId: Int,
) {
    suspend operator fun invoke(accounts: ClientAccountLightV1Response?) {
        // Both checks ignore case; a null accounts makes both comparisons false, so processing
        // continues.
        if (accounts?.clientAccountType.equals("Personal", ignoreCase = true) &&
            accounts?.kindOfClientAccount.equals("Company", ignoreCase = true)
        ) {
            // Whether or not retryLimitAction is set, no client ids are fetched for this account.
            manager.retryLimitAction?.invoke()
            return
        }

        // Unlike the check above, this comparison is case-sensitive.
        if (accounts?.clientAccountType == "Anonym") {
            manager.logRepository.debug("setting anonymous account", "AppInstanceManager")
            manager.userManager.enableSession()
        }

        // collect() runs the flow only for the onEach side effects; catch takes failures from the
        // fetch and from the handler, so invoke returns normally.
        manager.mmmRepository.getClientIds(clientId)
            .onEach(ClientIdsHandler(manager, accounts, clientId)::handle)
            .catch { GetClientIdsErrorHandler(manager).handle(it) }
            .collect()
    }

    class ClientIdsHandler(
        private val manager: AppInstanceManager,
        private val accounts: ClientAccountLightV1Response?,
        private val clientId: Int,
    ) {

        suspend fun handle(clients: List<ClientIdsResponse.Embedded.ClientIdResourceLightV2>?) {
            // MappedStateFlow sets this flag when an instance reaches ACTIVE or COMPLETED.
            val hasInstanceId = manager.storeManager.getBoolean("has_instance_id", false)
            when {
                hasInstanceId -> {
                    val userLoggedOn = manager.userManager.isAccountLinked()
                    // A linked account reads its top-level client ids; otherwise only the first
                    // light client's list is used.
                    val cidAccounts = when {
                        userLoggedOn -> accounts?._caLightClientIds
                        else -> accounts?.caLightClients?.firstOrNull()?.caLightClientIds
                    }

                    val (setCidAccounts, message) = when {
                        // The first entry whose identifier equals the Firebase installation id is
                        // taken.
                        !cidAccounts.isNullOrEmpty() -> when (val currentCid = cidAccounts.find { manager.mmmRepository.getFirebaseInstallationId().value == it?.clientIdIdentifier }) {
                            null -> PendingActionCallback(manager) to "mmmControlling - skup user, has other active carrier than current app carrier"
                            else -> when {
                                // An enabled entry that is also active for another gets
                                // InstanceFailureCallback, an enabled-only entry gets
                                // PendingActionFallbackCallback, and a false or null cidEnabled
                                // gets QueuedActionCallback.
                                currentCid.cidEnabled == true && currentCid.isActForOther == true -> {
                                    InstanceFailureCallback(userLoggedOn, manager) to "mmmControlling - skup user with FullAccess"
                                }
                                currentCid.cidEnabled == true -> {
                                    PendingActionFallbackCallback(manager) to "mmmControlling - skup user, has block carrier"
                                }
                                else -> {
                                    QueuedActionCallback(manager) to "mmmControlling - skup user, has proprietary application"
                                }
                            }
                        }
                        else -> RequestCompletedCallback(manager) to "mmmControlling - skup user, hasn't any exist carrier"
                    }

                    manager.logRepository.debug(message, "AppInstanceManager")
                    setCidAccounts()
                }
                else -> {
                    when {
                        manager.userManager.isAccountLinked() -> {
                            // A matching device has active status in any case, is enabled, and has
                            // an identifier other than this user's fid; any match stops before
                            // addNewInstance.
                            val currentActiveDevices = accounts?._caLightClientIds?.filter {
                                it?.cidStatus?.lowercase() == "active" && it.cidEnabled == true && manager.userManager.getFid() != it.clientIdIdentifier
                            }
                            when {
                                !currentActiveDevices.isNullOrEmpty() -> {
                                    manager.logRepository.debug("mmmControlling - Anonymous skup user, has other active device (to logout)", "AppInstanceManager")
                                    manager.personalizationResultAction?.invoke(R.string.locked_instance_desc)
                                    return
                                }
                            }
                        }
                    }

                    when {
                        manager.userManager.isAccountLinked() -> when {
                            accounts?._caLightClientIds?.filter {
                                // The pattern expects six fractional-second digits and a zone
                                // designator; a null result skips the entry.
                                val disableDate = manager.sessionStore.parseDate(it?.cidDisableDate ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSX")
                                if (it?.cidStatus?.lowercase() == "active" && it.cidEnabled == false && disableDate != null) {
                                    val now = manager.timeRepository.currentDate()
                                    val diff = DateUtils2.startOfDayCalendar(disableDate)
                                    val today = DateUtils2.startOfDayCalendar(now)
                                    // whole days from the disable date up to today
                                    var days = 0L
                                    // Both calendars start at midnight, so days counts calendar
                                    // days: a disable date of today or later leaves 0, while
                                    // yesterday gives 1 and the entry no longer blocks.
                                    while (diff.before(today)) {
                                        diff.add(Calendar.DAY_OF_MONTH, 1)
                                        days++
                                    }
                                    days == 0L && manager.userManager.getFid() != it.clientIdIdentifier
                                } else {
                                    false
                                }
                            }.isNullOrEmpty() -> Unit
                            else -> {
                                manager.logRepository.debug("mmmControlling - Anonymous skup user, has blocked device (to logout)", "AppInstanceManager")
                                manager.personalizationResultAction?.invoke(R.string.blocked_instance_desc)
                                return
                            }
                        }
                        else -> Unit
                    }

                    // Reached only when the flag is unset and neither device check returned; the
                    // account type passed may be null.
                    manager.addNewInstance(clientId, accounts?.clientAccountType)
                }
            }
        }
    }

    class GetClientIdsErrorHandler(
        private val manager: AppInstanceManager,
    ) {
        suspend fun handle(cause: Throwable) {
            // Logs a fixed message and runs instanceErrorAction if one is set; nothing is
            // rethrown.
            manager.logRepository.error("mmmControlling - getClientIds error", "AppInstanceManager")
            manager.instanceErrorAction?.invoke()
        }
    }
}
