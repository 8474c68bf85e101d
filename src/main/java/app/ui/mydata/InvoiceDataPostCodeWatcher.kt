/*
 * Formats and validates the invoice form's postcode. beforeTextChanged stores in the shared
 * deleting flag whether the old text had a dash. afterTextChanged then moves or adds dashes so
 * that a dash sits at index 2 and writes the result into clientData. It marks the postcode valid
 * only above five characters, then asks the fragment to revalidate. The BooleanRef carries state
 * from the before callback to the after callback.
 */
package app.ui.mydata

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import app.ui2.InvoiceFormBinding
import pl.fenteto.innompa.m2go.databinding.CompanyInvoiceFormBinding
import kotlin.jvm.internal.Ref
import pl.fenteto.innompa.m2go.R

class InvoiceDataPostCodeWatcher(
    private val deleting: Ref.BooleanRef,
    private val fragment: EditInvoiceDataFragment,
    private val binding: InvoiceFormBinding
) : TextWatcher {

    /** For the company form of the invoice data screen, bound under its own field names. */
    constructor(deleting: Ref.BooleanRef, fragment: EditInvoiceDataFragment, binding: CompanyInvoiceFormBinding) :
        this(deleting, fragment, InvoiceFormBinding.bindCompanyForm(binding.root))
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // This flag is read only in afterTextChanged, where a two-character text that follows text
        // with a dash is treated as a deletion over the dash.
        deleting.element = s.toString().contains("-")
    }
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) { /* no-op */
    }
    override fun afterTextChanged(s: Editable?) {
        // Keeps a single dash at index 2 of the postcode
        if (s.isNullOrEmpty().not()) {
            var numberDashes = 0
            for (sChar in s!!) {
                if (sChar == '-') numberDashes++
            }
            if (numberDashes <= 1) {
                var numberDashesLess = 0
                for (sChar in s) {
                    if (sChar == '-') numberDashesLess++
                }
                // A lone misplaced dash is removed and put back at index 2, so 123-4 becomes 1234
                // and then 12-34. After the first delete no dash remains, so the lastIndexOf step
                // finds none.
                if (numberDashesLess == 1 && s.indexOf('-') != 2) {
                    val dashIndex = s.indexOf('-')
                    if (dashIndex != 2) {
                        s.delete(dashIndex, dashIndex + 1)
                    }
                    val lastDashIndex = s.lastIndexOf('-')
                    if (lastDashIndex != -1 && lastDashIndex != 2) {
                        s.delete(lastDashIndex, lastDashIndex + 1)
                    }
                    val index = s.indexOf('-')
                    if (index != 2 && s.length >= 2) {
                        s.insert(2, "-")
                    }
                } else if (s.toString().contains("-")
                        .not() && s.length > 2 || s.length == 2 && deleting.element.not()
                ) {
                    // Because && binds tighter than ||, a dash is added in two cases. Dashless
                    // text longer than two gets one, so 123 becomes 12-3. Two characters typed
                    // without a prior dash also get one, so 12 becomes 12-. Backspacing 12- to 12
                    // instead drops the second digit, leaving 1.
                    s.insert(2, "-")
                } else if (s.length == 2 && deleting.element) {
                    s.delete(1, 2)
                }
            } else {
                // With two or more dashes, the first and last are dropped unless they sit at index
                // 2. So 1-2-3 becomes 12-3, and 12--3 also becomes 12-3.
                val dashIndex = s.indexOf('-')
                if (dashIndex != 2) {
                    s.delete(dashIndex, dashIndex + 1)
                }
                val lastDashIndex = s.lastIndexOf('-')
                if (lastDashIndex != -1 && lastDashIndex != 2) {
                    s.delete(lastDashIndex, lastDashIndex + 1)
                }
                val index = s.indexOf('-')
                if (index != 2 && s.length >= 2) {
                    s.insert(2, "-")
                }
            }
        }
        val viewModel = fragment.viewModel
        val postcode = s.toString()
        when(viewModel.isEditable) {
            true -> Unit
            false -> {
                viewModel.isEditable = viewModel.clientData.value?.postCode != postcode
            }
        }
        viewModel.clientData.value = viewModel.clientData.value?.copy(postCode = postcode)
        val error = when {
            // Only the length is checked: 12-345, with six characters, is valid, and any shorter
            // text gets the required-field message.
            postcode.length > 5 -> {
                viewModel.isPostCodeValid = true
                null
            }
            else -> {
                viewModel.isPostCodeValid = false
                viewModel
                    .getApplication<Application>()
                    .applicationContext
                    .getString(R.string.required_field_text)
            }
        }
        binding.postcodeLayout.error = error
        binding.postcodeLayout.isEndIconVisible = error == null &&
                postcode.isNotEmpty()
        fragment.updateValidation()
    }
}
