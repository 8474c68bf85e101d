/*
 * Sends the view model's current invoice data back to the server with status "Canceled", keyed by
 * its dataForInvoiceId. A true result launches StopSelection for the chosen selection. A false
 * result, or any exception that reaches the catch after simpleRetryWithHandler, clears loading,
 * and exceptions are also logged.
 */
package app.ui.mydata

import androidx.lifecycle.viewModelScope
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesUpdateRequest

class UpdateUserBillingData(
    private val viewModel: EditInvoiceDataFragmentViewModel,
    private val selection: Int
) {
    suspend operator fun invoke() {
        // Each field reads clientData.value again; if it is null, every address field is null,
        // while status and client account id are still filled in.
        val request = ClientDataForInvoicesUpdateRequest(
            viewModel.clientData.value?.apartmentNumber,
            viewModel.clientData.value?.name,
            viewModel.clientData.value?.postCode,
            viewModel.clientData.value?.shortName,
            viewModel.clientData.value?.street,
            viewModel.clientData.value?.streetNumber,
            viewModel.clientData.value?.town,
            "Canceled",
            viewModel.userAccountRepository.fetchClientAccountId()
        )

        // A null clientData or null id gives -1, and the update is still sent with that id.
        val dataForInvoiceId = viewModel.clientData.value?.dataForInvoiceId ?: -1
        viewModel.userAccountRepository.updateUserBillingData(dataForInvoiceId, request)
            .onEach { UpdateSuccessHandler(selection, viewModel)(it) }
            .simpleRetryWithHandler()
            .catch { UpdateErrorHandler(viewModel)(this, it) }
            .collect()
    }

    class UpdateSuccessHandler(
        private val selection: Int,
        private val viewModel: EditInvoiceDataFragmentViewModel
    ) {
        suspend operator fun invoke(success: Boolean) {
            if (success) {
                // StopSelection runs in its own coroutine, so this handler returns without
                // waiting. An exception thrown there goes to viewModelScope, not to
                // UpdateErrorHandler. Loading is not cleared on this path.
                viewModel.viewModelScope.launch {
                    StopSelection(selection, viewModel)()
                }
            } else {
                viewModel.loading.value = false
            }
        }
    }

    class UpdateErrorHandler(
        private val viewModel: EditInvoiceDataFragmentViewModel
    ) {
        suspend operator fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
            viewModel.loading.value = false
            viewModel.logRepository.logError("update error", viewModel.className)
        }
    }
}
