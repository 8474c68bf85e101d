/*
 * Handles edits on the invoice form field whose layout is houseLayout: it stores the text as the
 * client data's streetNumber and marks the form edited when that value changes. It sets a
 * required-field error when the field is cleared while an identification number is present and
 * isCityValid holds. It reports the result through isEmailValid before revalidating.
 */
package app.ui.mydata

import android.text.Editable
import android.text.TextWatcher
import app.ui2.InvoiceFormBinding
import pl.fenteto.innompa.m2go.databinding.CompanyInvoiceFormBinding
import pl.fenteto.innompa.m2go.R

class LastNameTextWatcher(
    private val fragment: EditInvoiceDataFragment,
    private val binding: InvoiceFormBinding
) : TextWatcher {

    /** For the company form of the invoice data screen, bound under its own field names. */
    constructor(fragment: EditInvoiceDataFragment, binding: CompanyInvoiceFormBinding) :
        this(fragment, InvoiceFormBinding.bindCompanyForm(binding.root))
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val model = fragment.viewModel
        val lastName = editable.toString()
        if (!model.isEditable) {
            model.isEditable = model.clientData.value?.streetNumber != lastName
        }
        model.clientData.setValue(model.clientData.value?.copy(streetNumber = lastName))
        // Example: with isCityValid true and an identification number filled in, clearing the
        // field yields the required-field text and isEmailValid false; in every other case the
        // error is null and isEmailValid is true.
        val regexErrorMessage1 = if (model.isCityValid) {
            if (!model.clientData.value?.identificationNumber.isNullOrEmpty() && lastName.isEmpty()) {
                model.isEmailValid = false
                model.application.applicationContext.getString(R.string.required_field_text)
            } else {
                model.isEmailValid = true
                null
            }
        } else {
            model.isEmailValid = true
            null
        }
        binding.houseLayout.error = regexErrorMessage1
        binding.houseLayout.isEndIconVisible =
            regexErrorMessage1 == null && editable.toString() != ""
        fragment.updateValidation()
    }
}
