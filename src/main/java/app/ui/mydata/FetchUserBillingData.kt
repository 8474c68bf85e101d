/*
 * Loads the user's invoice data records and puts one of them on the view model. Each response is
 * reduced to the Active record with the lowest id, which is synced locally and published on
 * clientData. Failures from the fetch, the selection or simpleRetryWithHandler reach the catch,
 * which publishes an empty record instead.
 */
package app.ui.mydata

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse

class FetchUserBillingData(private val viewModel: EditInvoiceDataFragmentViewModel) {
    /**
     * collect() is what starts the fetch, so this suspends until the flow completes; view model
     * state changes only inside onEach and catch.
     */
    suspend operator fun invoke() {
        viewModel.userAccountRepository.fetchUserBillingData()
            .onEach { SelectActiveResource(viewModel)(it) }
            .simpleRetryWithHandler()
            .catch { FetchBillingErrorHandler(viewModel)(this, it) }
            .collect()
    }

    class SelectActiveResource(private val viewModel: EditInvoiceDataFragmentViewModel) {
        suspend operator fun invoke(response: ClientDataForInvoicesResponse?) {
            // First active record, taken in order of ascending id
            val clientData = response?.embedded?.clientDataForInvoiceResourceList
                ?.sortedWith(DataForInvoiceIdComparator())
                ?.firstOrNull { it?.dataForInvoiceStatus == "Active" }

            // A null response, a null list or no Active entry all leave this false.
            viewModel.isNipValid = clientData != null
            // When nothing is active an empty resource is used, so clientData is set to a non-null
            // value on every emission.
            val data = clientData ?: ClientDataForInvoicesResponse.ClientDataForInvoiceResource()
            viewModel.billingSynchronizator.updateLocalData(data, null, null)
            viewModel.clientData.value = data
        }

        class DataForInvoiceIdComparator : Comparator<ClientDataForInvoicesResponse.ClientDataForInvoiceResource?> {
            override fun compare(
                a: ClientDataForInvoicesResponse.ClientDataForInvoiceResource?,
                b: ClientDataForInvoicesResponse.ClientDataForInvoiceResource?
            ): Int {
                // compareValues ranks null below any id, so null records and records without an id
                // sort first; e.g. ids null, 5, 2 order as null, 2, 5.
                return compareValues(a?.dataForInvoiceId, b?.dataForInvoiceId)
            }
        }
    }

    /**
     * Gives the same state as when no Active record exists, except that billingSynchronizator is
     * not updated.
     */
    class FetchBillingErrorHandler(private val viewModel: EditInvoiceDataFragmentViewModel) {
        suspend operator fun invoke(collector: FlowCollector<ClientDataForInvoicesResponse>, throwable: Throwable) {
            viewModel.logRepository.logError("fetchUseBillingData error", null)
            viewModel.isNipValid = false
            viewModel.clientData.value = ClientDataForInvoicesResponse.ClientDataForInvoiceResource()
        }
    }
}
