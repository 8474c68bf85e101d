/*
 * Tracks the NIP field of the invoice form. After each edit it updates isEditable and stores the
 * NIP in clientData only when it is complete or cleared. It then sets isCityValid, which the name
 * and town watchers read, and shows a required or length error before asking the fragment to
 * revalidate.
 */
package app.ui.mydata

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import app.ui2.InvoiceFormBinding
import pl.fenteto.innompa.m2go.databinding.CompanyInvoiceFormBinding
import pl.fenteto.innompa.m2go.R

class InvoiceDataNipWatcher(
    private val fragment: EditInvoiceDataFragment,
    private val binding: InvoiceFormBinding
) : TextWatcher {

    /** For the company form of the invoice data screen, bound under its own field names. */
    constructor(fragment: EditInvoiceDataFragment, binding: CompanyInvoiceFormBinding) :
        this(fragment, InvoiceFormBinding.bindCompanyForm(binding.root))
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // no-op
    }
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) { /* no-op */
    }
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val nipNumber = s.toString()
        // Once set, isEditable is never cleared here; it turns true when the text first differs
        // from the stored number.
        when(viewModel.isEditable) {
            true -> Unit
            false -> {
                viewModel.isEditable = viewModel.clientData.value?.identificationNumber != nipNumber
            }
        }
        when {
            // Partial input is not stored. Typing 12345 keeps the previous number in clientData,
            // while 1234567890 replaces it and an empty field clears it.
            nipNumber != viewModel.clientData.value?.identificationNumber &&
                    nipNumber.length == 10 -> viewModel.clientData.value =
                viewModel.clientData.value?.copy(
                    identificationNumber = nipNumber
                )
            nipNumber.isEmpty() ->
                viewModel.clientData.value =
                    viewModel.clientData.value?.copy(
                        identificationNumber = nipNumber
                    )
        }
        // Exactly 10 characters is the only valid length. An empty field gets the required message
        // and any other length gets the NIP length message; both of these clear isCityValid.
        val error = when {
            nipNumber.length == 10 -> {
                viewModel.isCityValid = true
                null
            }
            nipNumber.isEmpty() -> {
                viewModel.isCityValid = false
                viewModel.getApplication<Application>().applicationContext.getString(R.string.required_field_text)
            }
            else -> {
                viewModel.isCityValid = false
                viewModel.getApplication<Application>().applicationContext.getString(R.string.edit_invoice_data_error_nip_length)
            }
        }
        binding.nipLayout.error = error
        binding.nipLayout.isEndIconVisible = error == null &&
                nipNumber.isNotEmpty()
        fragment.updateValidation()
    }
}
