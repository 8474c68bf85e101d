/*
 * Copies the street field into the view model's client data after each edit and sets the form's
 * edited flag when the text differs from the stored street. It then clears any field error and
 * requests revalidation.
 */
package app.ui.mydata

import android.text.Editable
import android.text.TextWatcher
import app.ui2.InvoiceFormBinding
import pl.fenteto.innompa.m2go.databinding.CompanyInvoiceFormBinding

class StreetTextWatcher(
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
        val street = editable.toString()
        if (!model.isEditable) {
            model.isEditable = model.clientData.value?.street != street
        }
        model.clientData.setValue(model.clientData.value?.copy(street = street))
        binding.streetLayout.error = null
        // The end icon shows only while the field holds text; clearing it hides the icon.
        binding.streetLayout.isEndIconVisible = editable.toString() != ""
        // Called after the copy so validation reads the new street.
        fragment.updateValidation()
    }
}
