/*
 * Supplies the user's billing data to the view model's sharingState, preferring the copy already
 * in local storage. When storage holds none, it fetches client invoice data, picks one active
 * record and hands it to billingSynchronizator. That call's onSourceFetched callback posts the
 * resulting UserBilling. Fetch failures are only logged, so sharingState receives nothing in that
 * case.
 */
package invoice.tasks

import app.logarchive.logError
import billing.UserBilling
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel

internal class UserBillingDataJob(private val viewModel: InvoiceViewModel) {
    suspend operator fun invoke() {
        // A stored value skips the network entirely. The fetch runs only when getUserBilling
        // returns null.
        viewModel.context.storage.getUserBilling()?.let {
            viewModel.sharingState.postValue(it)
        } ?: run {
            viewModel.userAccountRepository.fetchUserBillingData()
                .onEach(BillingDataHandler(viewModel))
                .simpleRetryWithHandler()
                .catch(UserBillingErrorHandler(viewModel))
                .collect()
        }
    }

    private class BillingDataHandler(
        private val viewModel: InvoiceViewModel
    ) : suspend (ClientDataForInvoicesResponse?) -> Unit {
        override suspend fun invoke(clientDataForInvoicesResponse: ClientDataForInvoicesResponse?) {
            // Sorting by dataForInvoiceId ascending, with null ids first because compareValues
            // ranks null lowest, makes find return the active record with the lowest id. For
            // example, ids 7, 3 and 5 with 3 inactive yield 5. A null response, embedded section
            // or list, or a list with no "Active" entry falls back to a default-constructed
            // resource.
            val data = clientDataForInvoicesResponse?.embedded?.clientDataForInvoiceResourceList
                ?.sortedWith(DataForInvoiceIdComparator())
                ?.find { it?.dataForInvoiceStatus == "Active" }
                ?: ClientDataForInvoicesResponse.ClientDataForInvoiceResource()

            // No callback is given for an empty response, so posting happens only through
            // BillingDataUpdater.
            viewModel.billingSynchronizator.updateLocalData(
                billingData = data,
                onEmptyResponse = null,
                onSourceFetched = BillingDataUpdater(viewModel)
            )
        }

        private class BillingDataUpdater(
            private val viewModel: InvoiceViewModel
        ) : (UserBilling) -> Unit {
            override fun invoke(billingData: UserBilling) {
                viewModel.sharingState.postValue(billingData)
            }
        }

        private class DataForInvoiceIdComparator : Comparator<ClientDataForInvoicesResponse.ClientDataForInvoiceResource?> {
            override fun compare(
                a: ClientDataForInvoicesResponse.ClientDataForInvoiceResource?,
                b: ClientDataForInvoicesResponse.ClientDataForInvoiceResource?
            ): Int {
                return compareValues(a?.dataForInvoiceId, b?.dataForInvoiceId)
            }
        }
    }

    private class UserBillingErrorHandler<T>(private val viewModel: InvoiceViewModel) :
        suspend FlowCollector<T>.(Throwable) -> Unit {
        /**
         * Only logs the failure and posts no state to the view model.
         */
        override suspend fun invoke(collector: FlowCollector<T>, throwable: Throwable) {
            viewModel.logRepository.logError(
                ErrorUtils.buildMessage(
                    "",
                    viewModel::class.java.simpleName,
                    "getUserBillingData"
                ), throwable
            )
        }

    }
}
