package app.ui.mydata

import app.model2.ActionMessage
import app.model2.ConsumableValue
import extensions.retryIO
import kotlinx.coroutines.flow.Flow
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel.OperationStatus

/** The personal data were confirmed: the screen gets SUCCESS with no message. */
fun setNotConfirmedDataSuccess(model: EditPersonalDataFragmentViewModel) {
    model.result.setValue(ConsumableValue(ActionMessage(OperationStatus.SUCCESS, null)))
}

/**
 * Confirming the personal data failed: the failure is logged under the view model's class name
 * and the screen gets ERROR with the error's message ("null" when there is none).
 */
fun setNotConfirmedDataError(model: EditPersonalDataFragmentViewModel, error: Throwable? = null) {
    model.logRepository.error("setNotConfirmedData error", model.className)
    model.result.setValue(ConsumableValue(ActionMessage(OperationStatus.ERROR, error?.message.toString())))
}

/** Retries after network failures, waiting longer before each attempt (retryIO). */
fun <T> Flow<T>.retryWithBackoff(): Flow<T> = retryIO()

/**
 * No client account id is stored for the signed-in user. [defaults] is the default-argument mask
 * the calls pass: with bit 1 set the standard message is used, otherwise [message].
 */
class ClientAccountIdError(defaults: Int = 1, message: String? = null) :
    IllegalStateException(if (defaults and 1 != 0) "clientAccountId is null" else message)
