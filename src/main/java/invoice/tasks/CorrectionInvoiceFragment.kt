/*
 * Builds and runs a screen for correcting an invoice's buyer details, using an InvoiceViewModel
 * shared through the host InvoiceActivity's ViewModel store. bindContentView2 inflates the layout,
 * looks up each required child view and stores them in binding. initObservers then reads binding
 * to reveal the company or personal form, attach a TextWatcher to every field and prefill the
 * fields from the view model's navigationEvents value. Each watcher sets its field's error and end
 * icon, then recomputes the single shared save button through updateCompanySaveButton or
 * updatePersonalSaveButton, so whichever form reports last decides the button. initViews observes
 * generationState and shows a success or failure bottom sheet, moving to the preview fragment on
 * success. Every method that reads binding!! needs bindContentView2 to have run first, and fails
 * once onDestroyView has cleared it.
 */
package invoice.tasks

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import app.documents.ui.ClickDispatcher
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.support.observeEvent
import app.ui2.InvoiceFormBinding
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel
import ui.binding2.ScreenBinding
import androidx.viewbinding.ViewBindings

class CorrectionInvoiceFragment : InvoiceFragmentBase() {

    /**
     * Error text set on a field's layout while its value is invalid. It is loaded from resources
     * in bindContentView2 and stays null until then.
     */
    var requiredMessage: String? = null
    /**
     * Holds the views found in bindContentView2 and is cleared in onDestroyView, so the fragment
     * does not keep them after its view is gone. Every other method reads it with !!, so those
     * methods must run only while a view exists.
     */
    var binding: ScreenBinding? = null
    /**
     * Uses the host activity's ViewModelStore and default factory, so this fragment gets the same
     * InvoiceViewModel instance as the activity and as any other fragment that requests it the
     * same way.
     */
    val viewModelLazy = createViewModelLazy(
        InvoiceViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val viewModel: InvoiceViewModel by viewModelLazy
    /**
     * Bottom sheet that initViews dismisses, when one is set, before it shows a new result sheet.
     */
    var cymeRen: CymeRenFragment? = null

    /**
     * Looks up the views one by one in a fixed order and writes each id into missingId just before
     * its lookup. The first lookup that returns null skips the remaining nesting and reaches the
     * throw at the bottom, so the message names exactly that view. When all nine children are
     * found, it builds binding, sets the toolbar title and caches the required-field message.
     */
    override fun bindContentView2(): View {
        // Inflated with no parent, so layout parameters declared on the root in XML are not
        // applied at this point.
        val view = layoutInflater.inflate(R.layout.fragment_correction_invoice, null, false)
        var missingId = R.id.correction_invoice_bt_save
        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_bt_save) as Button?
        if (saveButton != null) {
            missingId = R.id.correction_invoice_cl_forms
            val formsLayout = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_cl_forms) as ConstraintLayout?
            if (formsLayout != null) {
                missingId = R.id.correction_invoice_cl_warning
                val warningLayout = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_cl_warning) as ConstraintLayout?
                if (warningLayout != null) {
                    missingId = R.id.correction_invoice_company_form
                    val companyFormView = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_company_form)
                    if (companyFormView != null) {
                        // The company form's view is wrapped in an InvoiceFormBinding so its
                        // fields and layouts can be reached by name.
                        val companyForm = InvoiceFormBinding.bindCompanyForm(companyFormView)
                        missingId = R.id.correction_invoice_iv_warning
                        val warningIcon = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_iv_warning) as ImageView?
                        if (warningIcon != null) {
                            missingId = R.id.correction_invoice_ll_child_nsv
                            val scrollContent = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_ll_child_nsv) as LinearLayout?
                            if (scrollContent != null) {
                                missingId = R.id.correction_invoice_nsv
                                val scrollView = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_nsv) as NestedScrollView?
                                if (scrollView != null) {
                                    missingId = R.id.correction_invoice_personal_form
                                    val personalFormView = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_personal_form)
                                    if (personalFormView != null) {
                                        // The personal form gets its own InvoiceFormBinding of the
                                        // same shape, with different fields playing different
                                        // roles.
                                        val personalForm = InvoiceFormBinding.bindPersonalForm(personalFormView)
                                        missingId = R.id.correction_invoice_tv_warning
                                        val warningText = ViewBindings.findChildViewById<View>(view, R.id.correction_invoice_tv_warning) as TextView?
                                        if (warningText != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with a different root type fails here with
                                            // ClassCastException instead of the
                                            // NullPointerException below.
                                            binding = ScreenBinding(
                                                view as ConstraintLayout,
                                                saveButton,
                                                formsLayout,
                                                warningLayout,
                                                companyForm,
                                                warningIcon,
                                                scrollContent,
                                                scrollView,
                                                personalForm,
                                                warningText
                                            )
                                            // This cast throws if the fragment is hosted by any
                                            // activity other than InvoiceActivity. initObservers
                                            // and initViews make the same cast.
                                            val activity: InvoiceActivity = requireActivity() as InvoiceActivity
                                            activity.setToolbarTitle(getString(R.string.invoice_correction))
                                            // Cached once here so that every watcher can pass it
                                            // as error text.
                                            requiredMessage = requireContext().getString(R.string.error_required)
                                            return binding!!.getRoot()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that failed. For example, if the warning icon
        // is absent, the save button, forms layout, warning layout and company form checks have
        // already passed, and the message names correction_invoice_iv_warning.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wires both forms, even though it makes only one of them visible. For each field it sets the
     * initial end icon from the current text, adds a watcher and then prefills the field from
     * navigationEvents.value. Because the watcher is added before setText, the prefill itself runs
     * the watcher. As a result, errors, end icons and the save button already match the prefilled
     * values when the screen appears.
     */
    override fun initObservers() {
        val nonNullBinding = binding!!
        (requireActivity() as InvoiceActivity).applyToolbarTheme(true)
        val errorCode = viewModel.errorCode
        // 1 shows the company form, any other non-zero value the personal form
        if (errorCode != 0) {
            val view = if (errorCode == 1) {
                (nonNullBinding.inputView as InvoiceFormBinding).getRootLayout()
            } else {
                (nonNullBinding.extraView as InvoiceFormBinding).getRootLayout()
            }
            // Only visibility changes here. Both forms still get watchers and prefills below,
            // whichever one is shown.
            view.setVisibility(View.VISIBLE)
        }
        (nonNullBinding.primaryView as Button).setOnClickListener(ClickDispatcher(18, this))
        val invoiceFormBinding: InvoiceFormBinding = binding!!.inputView as InvoiceFormBinding
        invoiceFormBinding.nameLayout.setEndIconVisible(!invoiceFormBinding.companyOrFirstName.text.isNullOrEmpty())
        // Company name is required: an empty value shows requiredMessage and hides the end icon,
        // and any text clears the error.
        invoiceFormBinding.companyOrFirstName.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val isEmpty: Boolean = s.isNullOrEmpty()
                invoiceFormBinding.nameLayout.setError(if (isEmpty) requiredMessage else null)
                invoiceFormBinding.nameLayout.setEndIconVisible(isEmpty.not())
                updateCompanySaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The watcher is already attached, so this prefill runs afterTextChanged once with the
        // buyer name and updates the save button.
        invoiceFormBinding.companyOrFirstName.setText(viewModel.navigationEvents.value?.buyerName)
        invoiceFormBinding.nipLayout.setEndIconVisible(!invoiceFormBinding.nipOrPostcode.text.isNullOrEmpty())
        invoiceFormBinding.nipOrPostcode.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Despite its name, isEmpty is true whenever the NIP is not exactly 10 characters
                // long. With '123456789' the error shows; with '1234567890' the error clears and
                // the end icon appears. An empty field also counts as invalid here.
                val isEmpty: Boolean = s.toString().length != 10
                invoiceFormBinding.nipLayout.setError(if (isEmpty) requiredMessage else null)
                invoiceFormBinding.nipLayout.setEndIconVisible(isEmpty.not())
                updateCompanySaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding.nipOrPostcode.setText(viewModel.navigationEvents.value?.buyerNIP)

        // Set in beforeTextChanged to whether the postcode held a dash before the edit.
        // afterTextChanged reads it to tell a deleted dash apart from a fresh two-character entry.
        var companyHadDash = false
        invoiceFormBinding.postcodeLayout.setEndIconVisible(!invoiceFormBinding.postcodeOrStreet.text.isNullOrEmpty())
        invoiceFormBinding.postcodeOrStreet.addTextChangedListener(object : TextWatcher {

            // Editing the Editable inside afterTextChanged makes Android call this watcher again
            // for that change, so each insert or delete below is checked again with a fresh
            // companyHadDash. Typing '12' when there was no dash inserts one, giving '12-'.
            // Pressing backspace on '12-' leaves '12' with companyHadDash true, so the second
            // digit is deleted as well, leaving '1'. Pasting '12345' becomes '12-345'.
            override fun afterTextChanged(editable: Editable?) {
                // Keeps a single dash right after the first two characters of the postcode
                if (editable != null && editable.isNotEmpty()) {
                    var formatted = false
                    var count = 0
                    for (index in editable.indices) {
                        if (editable[index] == '-') {
                            count++
                        }
                    }
                    if (count <= 1) {

                        var count2 = 0
                        for (index2 in editable.indices) {
                            if (editable[index2] == '-') {
                                count2++
                            }
                        }
                        // count2 always equals count, so this check passes when there is no dash
                        // or when the single dash already sits at index 2. A single dash
                        // elsewhere, as in '1-23', goes to the repair path below instead.
                        if (count2 != 1 || editable.indexOf('-') == 2) {
                            if (!editable.toString().contains("-") && editable.length > 2 || editable.length == 2 && !companyHadDash) {
                                editable.insert(2, "-")
                            } else {
                                if (editable.length == 2 && companyHadDash) {
                                    editable.delete(1, 2)
                                }
                            }
                            formatted = true
                        }
                    }
                    // Repair path: removes a dash that is not at index 2 from the front and from
                    // the end, then places one at index 2. For '12-3-', the dash at index 2 is
                    // kept and the trailing one at index 4 is deleted, giving '12-3'.
                    if (!formatted) {
                        val indexOf: Int = editable.indexOf('-')
                        if (indexOf != 2) {
                            editable.delete(indexOf, indexOf + 1)
                        }
                        val lastIndexOf: Int = editable.lastIndexOf('-')
                        if (lastIndexOf != -1 && lastIndexOf != 2) {
                            editable.delete(lastIndexOf, lastIndexOf + 1)
                        }
                        if (editable.indexOf('-') != 2 && editable.length >= 2) {
                            editable.insert(2, "-")
                        }
                    }
                }
                // The error shows only for lengths other than 6 and 0. So an empty postcode shows
                // no error, '12-34' shows one and '12-345' passes. The save button still needs
                // exactly 6 characters.
                val requireText: Boolean =
                    (editable == null || editable.length != 6) && (editable == null || editable.length != 0)
                invoiceFormBinding.postcodeLayout.setError(if (requireText) requiredMessage else null)
                invoiceFormBinding.postcodeLayout.setEndIconVisible(requireText.not())
                updateCompanySaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Records the state before the edit, because the Editable in afterTextChanged
                // already holds the new text.
                companyHadDash = s.toString().contains("-")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Prefilling runs the dash formatting, so a stored postcode without a dash, such as
        // '12345', is shown as '12-345'.
        invoiceFormBinding.postcodeOrStreet.setText(viewModel.navigationEvents.value?.postCode)

        invoiceFormBinding.cityLayout.setEndIconVisible(!invoiceFormBinding.city.text.isNullOrEmpty())
        // setFilters replaces every filter already on the field, including any set in XML, with
        // the view model's settingsStore filter alone.
        invoiceFormBinding.city.setFilters(arrayOf<InputFilter>(viewModel.settingsStore))
        invoiceFormBinding.city.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val isEmpty: Boolean = s.isNullOrEmpty()
                invoiceFormBinding.cityLayout.setError(if (isEmpty) requiredMessage else null)
                invoiceFormBinding.cityLayout.setEndIconVisible(isEmpty.not())
                updateCompanySaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding.city.setText(viewModel.navigationEvents.value?.town)

        invoiceFormBinding.streetLayout.setEndIconVisible(!invoiceFormBinding.streetOrSurname.text.isNullOrEmpty())
        // The street field gets the cacheStore filter in place of any earlier filters.
        invoiceFormBinding.streetOrSurname.setFilters(arrayOf<InputFilter>(viewModel.cacheStore))
        invoiceFormBinding.streetOrSurname.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // Street has no error of its own. Changing it re-checks the house number, because
                // the house number's requirement depends on the street.
                updateHouseNumberError()
                updateCompanySaveButton()
                invoiceFormBinding.streetLayout.setEndIconVisible(editable != null && editable.length > 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding.streetOrSurname.setText(viewModel.navigationEvents.value?.street)

        invoiceFormBinding.houseLayout.setEndIconVisible(!invoiceFormBinding.houseNumberOrLocale.text.isNullOrEmpty())
        // The house watcher re-checks its own error through updateHouseNumberError, since that
        // rule reads both the street and the house fields.
        invoiceFormBinding.houseNumberOrLocale.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                updateHouseNumberError()
                updateCompanySaveButton()
                invoiceFormBinding.houseLayout.setEndIconVisible(editable != null && editable.length > 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding.houseNumberOrLocale.setText(viewModel.navigationEvents.value?.streetNumber)
        // The flat field's end icon starts hidden whatever its text is. The field has no error and
        // plays no part in the company save rule.
        invoiceFormBinding.numberLayout.setEndIconVisible(false)
        invoiceFormBinding.flatOrHouseNumber.setFilters(arrayOf<InputFilter>(viewModel.cacheStore))
        invoiceFormBinding.flatOrHouseNumber.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                val isNullOrEmpty: Boolean = editable == null || editable.length == 0
                invoiceFormBinding.numberLayout.setEndIconVisible(!isNullOrEmpty)
                updateCompanySaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding.flatOrHouseNumber.setText(viewModel.navigationEvents.value?.apartmentNumber)

        // The personal form reuses the same field names in other roles, judged by what fills them:
        // companyOrFirstName takes firstName, streetOrSurname takes surname, nipOrPostcode takes
        // postCode, postcodeOrStreet takes street, flatOrHouseNumber takes streetNumber and
        // houseNumberOrLocale takes apartmentNumber. Its watchers call updatePersonalSaveButton
        // instead.
        val invoiceFormBinding2: InvoiceFormBinding = binding!!.extraView as InvoiceFormBinding
        invoiceFormBinding2.nameLayout.setEndIconVisible(!invoiceFormBinding2.companyOrFirstName.text.isNullOrEmpty())
        invoiceFormBinding2.companyOrFirstName.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val isEmpty: Boolean = s.isNullOrEmpty()
                invoiceFormBinding2.nameLayout.setError(if (isEmpty) requiredMessage else null)
                invoiceFormBinding2.nameLayout.setEndIconVisible(isEmpty.not())
                updatePersonalSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding2.companyOrFirstName.setText(viewModel.navigationEvents.value?.firstName)
        invoiceFormBinding2.streetLayout.setEndIconVisible(!invoiceFormBinding2.streetOrSurname.text.isNullOrEmpty())
        invoiceFormBinding2.streetOrSurname.setFilters(arrayOf<InputFilter>(viewModel.settingsStore))
        // The surname is required here, with the same empty-value error as the first name.
        invoiceFormBinding2.streetOrSurname.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val isEmpty: Boolean = s.isNullOrEmpty()
                invoiceFormBinding2.streetLayout.setError(if (isEmpty) requiredMessage else null)
                invoiceFormBinding2.streetLayout.setEndIconVisible(isEmpty.not())
                updatePersonalSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding2.streetOrSurname.setText(viewModel.navigationEvents.value?.surname)

        // Same role as companyHadDash, kept separate so the two postcode fields never share
        // pre-edit state.
        var personalHadDash = false
        invoiceFormBinding2.nipLayout.setEndIconVisible(!invoiceFormBinding2.nipOrPostcode.text.isNullOrEmpty())
        invoiceFormBinding2.nipOrPostcode.addTextChangedListener(object : TextWatcher {

            // Applies the same dash rules and recursion as the company postcode watcher, here to
            // nipOrPostcode, which holds the postcode in this form.
            override fun afterTextChanged(editable: Editable?) {
                // Keeps a single dash right after the first two characters of the postcode
                if (editable != null && editable.isNotEmpty()) {
                    var formatted = false
                    var count = 0
                    for (index in editable.indices) {
                        if (editable[index] == '-') {
                            count++
                        }
                    }
                    if (count <= 1) {

                        var count2 = 0
                        for (index2 in editable.indices) {
                            if (editable[index2] == '-') {
                                count2++
                            }
                        }
                        if (count2 != 1 || editable.indexOf('-') == 2) {
                            if (!editable.toString().contains("-") && editable.length > 2 || editable.length == 2 && !personalHadDash) {
                                editable.insert(2, "-")
                            } else {
                                if (editable.length == 2 && personalHadDash) {
                                    editable.delete(1, 2)
                                }
                            }
                            formatted = true
                        }
                    }
                    if (!formatted) {
                        val indexOf: Int = editable.indexOf('-')
                        if (indexOf != 2) {
                            editable.delete(indexOf, indexOf + 1)
                        }
                        val lastIndexOf: Int = editable.lastIndexOf('-')
                        if (lastIndexOf != -1 && lastIndexOf != 2) {
                            editable.delete(lastIndexOf, lastIndexOf + 1)
                        }
                        if (editable.indexOf('-') != 2 && editable.length >= 2) {
                            editable.insert(2, "-")
                        }
                    }
                }
                // Same length rule as the company postcode: an error shows for any length other
                // than 0 or 6.
                val requireText: Boolean =
                    (editable == null || editable.length != 6) && (editable == null || editable.length != 0)
                invoiceFormBinding2.nipLayout.setError(if (requireText) requiredMessage else null)
                invoiceFormBinding2.nipLayout.setEndIconVisible(requireText.not())
                updatePersonalSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                personalHadDash = s.toString().contains("-")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding2.nipOrPostcode.setText(viewModel.navigationEvents.value?.postCode)

        invoiceFormBinding2.cityLayout.setEndIconVisible(!invoiceFormBinding2.city.text.isNullOrEmpty())
        invoiceFormBinding2.city.setFilters(arrayOf<InputFilter>(viewModel.settingsStore))
        invoiceFormBinding2.city.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val isEmpty: Boolean = s.isNullOrEmpty()
                invoiceFormBinding2.cityLayout.setError(if (isEmpty) requiredMessage else null)
                invoiceFormBinding2.cityLayout.setEndIconVisible(isEmpty.not())
                updatePersonalSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding2.city.setText(viewModel.navigationEvents.value?.town)

        invoiceFormBinding2.postcodeLayout.setEndIconVisible(!invoiceFormBinding2.postcodeOrStreet.text.isNullOrEmpty())
        invoiceFormBinding2.postcodeOrStreet.setFilters(arrayOf<InputFilter>(viewModel.cacheStore))
        // The street in the personal form is optional. It updates only its end icon and the save
        // button, and never shows an error.
        invoiceFormBinding2.postcodeOrStreet.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                val isNullOrEmpty: Boolean = editable == null || editable.length == 0
                invoiceFormBinding2.postcodeLayout.setEndIconVisible(!isNullOrEmpty)
                updatePersonalSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding2.postcodeOrStreet.setText(viewModel.navigationEvents.value?.street)

        invoiceFormBinding2.numberLayout.setEndIconVisible(!invoiceFormBinding2.flatOrHouseNumber.text.isNullOrEmpty())
        // Required in this form and prefilled with streetNumber. An empty value shows
        // requiredMessage and keeps the save button disabled.
        invoiceFormBinding2.flatOrHouseNumber.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val isEmpty: Boolean = s.isNullOrEmpty()
                invoiceFormBinding2.numberLayout.setError(if (isEmpty) requiredMessage else null)
                invoiceFormBinding2.numberLayout.setEndIconVisible(isEmpty.not())
                updatePersonalSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        invoiceFormBinding2.flatOrHouseNumber.setText(viewModel.navigationEvents.value?.streetNumber)

        invoiceFormBinding2.houseLayout.setEndIconVisible(!invoiceFormBinding2.houseNumberOrLocale.text.isNullOrEmpty())
        // Optional in this form: the watcher updates only the end icon and the save button.
        invoiceFormBinding2.houseNumberOrLocale.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                val isNullOrEmpty: Boolean = editable == null || editable.length == 0
                invoiceFormBinding2.houseLayout.setEndIconVisible(!isNullOrEmpty)
                updatePersonalSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The last prefill in this method. When the company form is shown, the shared save button
        // is then recomputed from the company form's fields.
        invoiceFormBinding2.houseNumberOrLocale.setText(viewModel.navigationEvents.value?.apartmentNumber)
        // For an errorCode of 0 or any value other than 1, the button keeps the state set by the
        // personal form's last prefill.
        if (errorCode == 1) updateCompanySaveButton()
    }

    /**
     * Each generationState event is unwrapped from its ConsumableValue, and the ordinal of its
     * action picks a success sheet or a failure sheet. Both are shown through
     * parentFragmentManager under the same tag, BottomCymeRen.
     */
    override fun initViews() {
        observeEvent(
            viewModel.generationState,
            viewLifecycleOwner
        ) { it ->
            val invoiceGenerationResult =
                (it as ConsumableValue<out ActionMessage<InvoiceViewModel.InvoiceResult>>).value
            // Only the result constant with ordinal 1 counts as a saved correction
            when (invoiceGenerationResult.action.ordinal) {
                1 -> {
                    if (cymeRen != null) {
                        cymeRen?.dismiss()
                    }
                    // A new sheet is created each time. It is never stored in cymeRen.
                    CymeRenFragment.newInstance(state = ProgressState.SUCCESS)
                        .show(parentFragmentManager, "BottomCymeRen")
                    (activity as InvoiceActivity).showFragment("PreviewInvoiceFragment")
                }

                else -> {
                    if (cymeRen != null) {
                        cymeRen?.dismiss()
                    }
                    // The failure sheet shows the result's data as text, so what the user reads is
                    // whatever that data's toString returns.
                    CymeRenFragment.newInstance(
                        invoiceGenerationResult.data.toString(),
                        state = ProgressState.FAIL
                    )
                        .show(parentFragmentManager, "BottomCymeRen")
                }
            }
        }
    }

    /**
     * Disabled first, then enabled only if name, NIP, postcode, city and house number are all
     * non-empty, with NIP at exactly 10 characters and postcode at exactly 6, matching the field
     * errors. The street and flat fields do not affect the result.
     */
    fun updateCompanySaveButton() {
        (binding!!.primaryView as Button).isEnabled = false
        val inputFormBinding: InvoiceFormBinding =
            binding!!.inputView as InvoiceFormBinding

        // If a text is null, ?.length is null and never equals 10 or 6, so the button stays
        // disabled. For example, name 'A', NIP '1234567890', postcode '12-345' and a filled city
        // and house number enable the button. A 9-character NIP keeps it disabled.
        if (inputFormBinding.companyOrFirstName.text.isNullOrEmpty().not() &&
            inputFormBinding.nipOrPostcode.text?.length == 10 &&
            inputFormBinding.postcodeOrStreet.text?.length == 6 &&
            inputFormBinding.city.text.isNullOrEmpty().not() &&
            inputFormBinding.houseNumberOrLocale.text.isNullOrEmpty().not()
        ) {
            (binding!!.primaryView as Button).isEnabled = true
        }
    }

    /**
     * Same shared button. It requires first name, surname, postcode (exactly 6 characters, as its
     * field error), city and flat number. The street and house fields do not affect the result.
     */
    fun updatePersonalSaveButton() {
        (binding!!.primaryView as Button).isEnabled = false
        val inputFormBinding: InvoiceFormBinding =
            binding!!.extraView as InvoiceFormBinding

        // The postcode is checked on nipOrPostcode, the field that holds it in this form. For
        // example, '12-34' has 5 characters and keeps the button disabled.
        if (inputFormBinding.companyOrFirstName.text.isNullOrEmpty().not() &&
            inputFormBinding.streetOrSurname.text.isNullOrEmpty().not() &&
            inputFormBinding.nipOrPostcode.text?.length == 6 &&
            inputFormBinding.city.text.isNullOrEmpty().not() &&
            inputFormBinding.flatOrHouseNumber.text.isNullOrEmpty().not()
        ) {
            (binding!!.primaryView as Button).isEnabled = true
        }
    }

    // The house number is required only once a street has been entered
    fun updateHouseNumberError() {
        // Reads only the company form. The personal form's house field has no rule of this kind.
        val inputFormBinding: InvoiceFormBinding =
            binding!!.inputView as InvoiceFormBinding

        // Example: a street of 'Long' with an empty house number shows requiredMessage. Clearing
        // the street removes the error even while the house number is still empty.
        inputFormBinding.houseLayout.setError(if ((inputFormBinding.streetOrSurname.text.isNullOrEmpty().not() && inputFormBinding.houseNumberOrLocale.text.isNullOrEmpty())) requiredMessage else null)
    }

    /**
     * After this, any call to an update method throws on binding!!. The next bindContentView2
     * builds a fresh binding and cached message.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val INITIAL_MODE: Int = 0
    }
}
