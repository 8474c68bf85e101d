/*
 * Logs an update failure and posts an ERROR result carrying the throwable's message; a throwable
 * without a message gives the text "null".
 */
package app.ui.mydata

import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel.OperationStatus

suspend fun UpdateErrorHandler(model: EditPersonalDataFragmentViewModel, e: Throwable) {
    model.logRepository.logError("updateClientData error", model.className)
    model.result.setValue(
        ConsumableValue(
            ActionMessage(
                OperationStatus.ERROR,
                e.message.toString()
            )
        )
    )
}
