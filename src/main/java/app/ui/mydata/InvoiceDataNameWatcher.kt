/*
 * Keeps the invoice form's name field in step with the view model. After each edit it records
 * whether the data now differs and writes the name into clientData. It then sets a required-field
 * error on the name layout and asks the fragment to revalidate. Only afterTextChanged does any
 * work.
 */
package app.ui.mydata

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import app.ui2.InvoiceFormBinding
import pl.fenteto.innompa.m2go.databinding.CompanyInvoiceFormBinding
import pl.fenteto.innompa.m2go.R

class InvoiceDataNameWatcher(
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
    ) { /* no-op */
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
        val identifier = s.toString()
        // isEditable only ever goes from false to true here: once any edit differs from the stored
        // name, it stays set.
        when(viewModel.isEditable) {
            true -> Unit
            false -> {
                viewModel.isEditable = viewModel.clientData.value?.name != identifier
            }
        }
        viewModel.clientData.value = viewModel.clientData.value?.copy(name = identifier)
        val error = when {
            // The name is required only when isCityValid is set, which the NIP watcher does for a
            // 10-character NIP, and clientData holds an identification number. For example, NIP
            // 1234567890 with an emptied name gives the error and sets isStreetValid false.
            viewModel.isCityValid -> when {
                !viewModel.clientData.value?.identificationNumber.isNullOrEmpty() && identifier.isEmpty() -> {
                    viewModel.isStreetValid = false
                    viewModel
                        .getApplication<Application>()
                        .applicationContext
                        .getString(R.string.required_field_text)
                }
                else -> {
                    viewModel.isStreetValid = true
                    null
                }
            }
            else -> {
                viewModel.isStreetValid = true
                null
            }
        }
        binding.nameLayout.error = error
        binding.nameLayout.isEndIconVisible = error == null &&
                identifier.isNotEmpty()
        fragment.updateValidation()
    }
}
