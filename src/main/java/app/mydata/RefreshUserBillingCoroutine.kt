package app.mydata

import app.logging.logError
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse

private suspend fun refreshUserBillingCoroutine(scope: CoroutineScope,
                                                viewModel: MyDataViewModel)
{
    val state = viewModel.dispatcher.billingStore.userBilling
    // Cached billing is posted as it is, and no fetch is made.
    if (state != null) {
        viewModel.eventLiveData.value = state

    } else {
        // Errors anywhere in the chain are only logged, so eventLiveData is left unchanged.
        // Nothing runs until collect() at the end.
        viewModel.userAccountRepository.fetchUserBillingData().map {
            // First active entry by ascending id, or an empty resource
            it?.embedded?.clientDataForInvoiceResourceList?.run {
                // Null ids sort first.
                sortedBy { it?.dataForInvoiceId }
                    .find { it?.dataForInvoiceStatus == "Active" }

            } ?: ClientDataForInvoicesResponse.ClientDataForInvoiceResource()

        } .map { resource ->
                viewModel.billingSynchronizer.updateLocalData(resource, null) { billing ->
                    viewModel.eventLiveData.value = billing
                }
            }
            .catch { viewModel.logRepository.logError("fetchUseBillingData error", null) }
            .collect()
    }
}

/**
 * Shows the user's billing data: the stored copy when there is one, else the active entry fetched
 * from the server, which is then stored.
 */
fun MyDataViewModel.fetchUserBilling() {
    viewModelScope.launch { refreshUserBillingCoroutine(this, this@fetchUserBilling) }
}
