/*
 * Saves a user's id and photo locally, marks the personalisation status, then fetches client data
 * for the stored client account id. The fetch is wrapped in ClientIdsFlow, retried, and each
 * result is mapped either to a success message on accountCreationResult or to a logged warning.
 */
package consents

import app.logging.logError
import app.logarchive.logError
import app.instance.ClientIdsFlow
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import app.user.User
import app.events.ErrorUtils

suspend fun PersonalizeAccountViewModel.storeLocalData(userData: User) {
    val clientAccountId = userManager.getClientAccountId()
    // Without an account id nothing is written locally and no fetch is made.
    if (clientAccountId == null) {
        logRepository.error("PersonalizeAccountViewModel.storeLocalData, clientAccountId is null", null)
        return
    }
    val clientAccountIdValue = clientAccountId
    // Both local writes happen before the fetch, so they remain even when the fetch fails.
    sessionStore.userDao.saveUser(userData.id, userData.photo)
    sessionStore.userDao.updateStatus(0, personalizeAccount = true)
    val clientIdsFlow = userManager.clientRepository.getClientDataSoR(clientAccountIdValue)
    // catch sits above onEach, so it handles only retry or upstream failures; an exception thrown
    // inside onEach is not caught here.
    ClientIdsFlow(clientIdsFlow).simpleRetryWithHandler()
        .catch { e ->
            logRepository.logError(
                ErrorUtils.createErrorName("", this@storeLocalData.javaClass.simpleName, "storeLocalData"),
                e
            )
        }
        .onEach {
            // Left is treated as success here, while Right carries the throwable that is logged.
            when (it) {
                is Either.Left -> {
                    accountCreationResult.value =
                        ConsumableValue(ActionMessage(PersonalizeAccountViewModel.AccountCreationResult.FETCH_DATA_AFTER_PROCESSING_SUCCESS, null))
                }
                is Either.Right -> logRepository.logWarning(
                    null,
                    null,
                    it.value.throwable
                )
            }
        }
        .collect()
}
