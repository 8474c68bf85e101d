/*
 * Mirrors the apartment-number field into the view model's client data after each edit. It marks
 * the form as edited once the text differs from the stored value, clears the field error and asks
 * the fragment to revalidate.
 */
package app.ui.mydata

import android.text.Editable
import android.text.TextWatcher
import app.ui2.InvoiceFormBinding
import pl.fenteto.innompa.m2go.databinding.CompanyInvoiceFormBinding

class ApartmentNumberTextWatcher(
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
        val apartmentNumber = editable.toString()
        // isEditable only ever moves from false to true here: with "12" stored, typing "12A" sets
        // it, and erasing back to "12" leaves it set.
        if (!model.isEditable) {
            model.isEditable = model.clientData.value?.apartmentNumber != apartmentNumber
        }
        // When clientData holds null, the copy is null too, so nothing is stored.
        model.clientData.setValue(model.clientData.value?.copy(apartmentNumber = apartmentNumber))
        binding.numberLayout.error = null
        binding.numberLayout.isEndIconVisible = editable.toString() != ""
        fragment.updateValidation()
    }
}
