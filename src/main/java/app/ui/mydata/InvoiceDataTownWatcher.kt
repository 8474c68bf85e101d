/*
 * Keeps the invoice form's town field in step with the view model. After each edit it updates
 * isEditable and writes the town into clientData. It then sets isCountryValid and the city
 * layout's error, and asks the fragment to revalidate.
 */
package app.ui.mydata

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import app.ui2.InvoiceFormBinding
import pl.fenteto.innompa.m2go.databinding.CompanyInvoiceFormBinding
import pl.fenteto.innompa.m2go.R

class InvoiceDataTownWatcher(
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
        val address = s.toString()
        // isEditable only moves from false to true, which happens when the text first differs from
        // the stored town.
        when(viewModel.isEditable) {
            true -> Unit
            false -> {
                viewModel.isEditable = viewModel.clientData.value?.town != address
            }
        }
        viewModel.clientData.value = viewModel.clientData.value?.copy (town = address)
        val error = when {
            // The town is required only while isCityValid is set and clientData has an
            // identification number. Every other case clears the error and sets isCountryValid
            // true, so an empty town with no NIP shows nothing.
            viewModel.isCityValid -> when {
                !viewModel.clientData.value?.identificationNumber.isNullOrEmpty() && address.isEmpty() -> {
                    viewModel.isCountryValid = false
                    viewModel.getApplication<Application>().applicationContext
                        .getString(R.string.required_field_text)
                }
                else -> {
                    viewModel.isCountryValid = true
                    null
                }
            }
            else -> {
                viewModel.isCountryValid = true
                null
            }
        }
        // The end icon shows only for a non-empty town with no error.
        binding.cityLayout.error = error
        binding.cityLayout.isEndIconVisible = error == null &&
                address.isNotEmpty()
        fragment.updateValidation()
    }
}
