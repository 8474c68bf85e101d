@file:JvmName("DetailsSheetLaunches")

package app.transaction.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.DynamicDetailsSheetViewModel

/**
 * Java entry points of the financial details sheet: the suspend loaders run in the view model's
 * scope, so they stop with the sheet's view model.
 */

/**
 * Loads the title for the transaction's status. Without a status there is nothing to look up,
 * so the title is cleared, as a code missing from the dictionary would leave it.
 */
fun launchStatusLoader(viewModel: DynamicDetailsSheetViewModel, statusCode: String?): Job =
    viewModel.viewModelScope.launch {
        if (statusCode == null) {
            viewModel.titleLiveData.postValue(null)
        } else {
            DictionaryStatusLoader(viewModel, statusCode).load()
        }
    }

/** Looks up the invoice of the transaction and shows its correction number as the subtitle. */
fun launchInvoiceExistCheck(
    transactionId: Int?,
    documentType: Int?,
    viewModel: DynamicDetailsSheetViewModel
): Job = viewModel.viewModelScope.launch {
    InvoiceExistChecker(transactionId, documentType, viewModel).check()
}
