/*
 * Saves the edited first name and surname as two replace operations on the client's detail data.
 * It runs the confirmation step for each result and sends failures to UpdateErrorHandler.
 */
package app.ui.mydata

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collect
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.OperationClient

suspend fun UpdateClientDataSuspend(
    model: EditPersonalDataFragmentViewModel,
    clientAccountId: Int?
) {
    val param = mutableListOf<OperationClient>()
    // A missing clientNameData or name sends an empty string instead of leaving the operation out.
    param.add(
        OperationClient(
            "replace", "/firstName",
            model.clientNameData?.firstName.orEmpty()
        )
    )
    param.add(
        OperationClient(
            "replace", "/surname",
            model.clientNameData?.surName.orEmpty()
        )
    )
    model.userDataRepository
        .updateClientDetailData(
            clientAccountId ?: -1,
            param.toList()
        ).onEach {
            // Exceptions thrown here pass through retryWithBackoff and catch, since those come
            // after this step.
            ConfirmUserDataSuspend(
                model = model,
                clientAccountId = clientAccountId
            )
        }.retryWithBackoff()
        .catch { throwable ->
            UpdateErrorHandler(model, throwable)
        }.collect()
}
