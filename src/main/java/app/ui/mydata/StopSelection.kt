package app.ui.mydata

import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel

/**
 * Once the old invoice data are cancelled (UpdateUserBillingData), stores the form as the new
 * invoice data, for the invoice type at index [selection] of InvoiceType (a company also sends
 * its identification number).
 */
class StopSelection(
    private val selection: Int,
    private val viewModel: EditInvoiceDataFragmentViewModel
) {
    suspend operator fun invoke() {
        CreateInvoiceDataJob(InvoiceType.values()[selection], viewModel).run()
    }
}
