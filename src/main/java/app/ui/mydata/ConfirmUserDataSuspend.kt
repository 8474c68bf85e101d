/*
 * Finishes a personal-data update by checking whether the user's data is already confirmed. When
 * it is, the client account is sent a confirmation stamped with the current time, and the outcome
 * goes through the success or error setters. A missing account id is logged and posted as an
 * error. Otherwise a plain success is posted.
 */
package app.ui.mydata

import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.dates.DateUtils2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel.OperationStatus

suspend fun ConfirmUserDataSuspend(
    model: EditPersonalDataFragmentViewModel,
    clientAccountId: Int?
) {
    val isUserDataConfirmed =
        model.userDataRepository.isUserDataConfirmed().first()
    // Any first value other than true posts success without calling the server.
    if (isUserDataConfirmed == true) {
        val currDate =
            DateUtils2.formatNow(2, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", model.userSynchronizer)
        model.userManager.getClientAccountId()?.let { clientAccountId_ ->
            model.userDataRepository.setConfirmClientAccount(
                clientAccountId_,
                clientAccountId ?: -1,
                currDate,
                false
            ).onEach { setNotConfirmedDataSuccess(model) }.retryWithBackoff()
                .catch {
                    // Sitting after retryWithBackoff, this handler sees only the errors that
                    // operator lets through, including ones thrown in the onEach step.
                    setNotConfirmedDataError(model)
                }.collect()
        } ?: run {
            model.userDataRepository.logRepository.logError(
                ".setNotConfirmedData(), clientAccountId is null", null
            )
            model.result.setValue(
                ConsumableValue(
                    ActionMessage(
                        OperationStatus.ERROR,
                        ClientAccountIdError(1).message.toString()
                    )
                )
            )
        }
    } else {
        model.result.setValue(
            ConsumableValue(
                ActionMessage(OperationStatus.SUCCESS, null)
            )
        )
    }
}
