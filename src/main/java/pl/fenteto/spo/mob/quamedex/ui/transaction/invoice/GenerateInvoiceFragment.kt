/*
 * Collects invoice details for a set of transactions, either for a company or for a private
 * person, and asks the shared InvoiceViewModel to create the invoice. bindContentView2 inflates
 * the layout and builds the binding. initObservers wires the save button and one TextWatcher per
 * field. initViews reacts to invoice results and fills the company form from the last user data.
 * Both forms reuse one binding type whose field names carry two meanings, so the same view holds a
 * different value in each form. Each watcher updates its field's end icon, and some also set its
 * error, then recomputes from the whole active form whether the save button is enabled.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import app.events.AppUtils
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.ui2.InvoiceFormBinding

import invoice.tasks.GenerateInvoiceFragmentBase
import invoice.tasks.InvoiceTypeChangeListener

import kotlin.jvm.internal.Ref

import pl.fenteto.innompa.m2go.R

import inputfilter.CharacterInputFilter

import ui.binding2.FragmentPlannerDatePickerBinding

import java.util.regex.Pattern

import androidx.viewbinding.ViewBindings

class GenerateInvoiceFragment : GenerateInvoiceFragmentBase() {

    /**
     * Set only in bindContentView2 and cleared in onDestroyView. The watchers and both
     * update*ConfirmButton methods dereference it with !!, so they expect the view to exist.
     */
    @JvmField var binding: FragmentPlannerDatePickerBinding? = null
    /**
     * Transaction ids taken from the fragment arguments. It is null when the arguments or the key
     * are missing, and is then passed on as null to the view model.
     */
    var transactionIds: ArrayList<Int>? = null
    /**
     * Error text that the watchers show. It stays null until bindContentView2 loads it, and a null
     * value clears errors instead of showing them.
     */
    var requiredErrorText: String? = null
    /**
     * Sheet dismissed at the start of each invoiceState result. The results below show new sheets
     * through parentFragmentManager without storing them here.
     */
    var cymeRen: CymeRenFragment? = null
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance and
     * share its state.
     */
    val viewModel by activityViewModels<InvoiceViewModel>()

    /**
     * Looks up each child view in a fixed order and builds the binding only when all of them are
     * found. The two included forms are bound through InvoiceFormBinding, once as the company form
     * and once as the personal form.
     */
    override fun bindContentView2(): View {
        val view = layoutInflater.inflate(R.layout.fragment_generate_invoice, null, false)
        // Remembers which view was looked up last, for the error message
        var missingId = R.id.edit_invoice_data_bt_save
        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.edit_invoice_data_bt_save) as Button?
        if (saveButton != null) {
            missingId = R.id.edit_invoice_data_cl_forms
            val forms = ViewBindings.findChildViewById<View>(view, R.id.edit_invoice_data_cl_forms) as ConstraintLayout?
            if (forms != null) {
                missingId = R.id.invoice_form
                val invoiceFormView = ViewBindings.findChildViewById<View>(view, R.id.invoice_form)
                if (invoiceFormView != null) {
                    val invoiceForm = InvoiceFormBinding.bindInvoiceForm(invoiceFormView)
                    missingId = R.id.invoice_nsv
                    val scrollView = ViewBindings.findChildViewById<View>(view, R.id.invoice_nsv) as NestedScrollView?
                    if (scrollView != null) {
                        missingId = R.id.invoice_rb_company
                        val companyButton = ViewBindings.findChildViewById<View>(view, R.id.invoice_rb_company) as RadioButton?
                        if (companyButton != null) {
                            missingId = R.id.invoice_rb_individual
                            val individualButton =
                                ViewBindings.findChildViewById<View>(view, R.id.invoice_rb_individual) as RadioButton?
                            if (individualButton != null) {
                                missingId = R.id.invoice_rg
                                val group = ViewBindings.findChildViewById<View>(view, R.id.invoice_rg) as RadioGroup?
                                if (group != null) {
                                    missingId = R.id.personal_invoice_form
                                    val personalFormView =
                                        ViewBindings.findChildViewById<View>(view, R.id.personal_invoice_form)
                                    if (personalFormView != null) {
                                        val personalForm = InvoiceFormBinding.bindPersonalForm(personalFormView)
                                        binding = FragmentPlannerDatePickerBinding(
                                            view as ConstraintLayout, saveButton, forms, invoiceForm, scrollView,
                                            companyButton, individualButton, group, personalForm, 8
                                        )
                                        (activity as InvoiceActivity).setToolbarTitle(getString(R.string.invoice_data))

                                        // getIntegerArrayList returns null when the key is absent,
                                        // and arguments itself may be null. In both cases
                                        // transactionIds stays null.
                                        transactionIds = arguments?.getIntegerArrayList("transactionIdsKey")

                                        requiredErrorText = resources.getString(R.string.error_required)
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. missingId is moved to each id
        // before its lookup, so it names the first view that is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wires the save button and the field watchers. Each field's end icon is set from its current
     * text before its watcher is added, because the watcher only runs on later edits.
     */
    override fun initObservers() {
        viewModel.logScreen("GenerateInvoiceFragment screen")
        binding!!.run {

            (requireActivity() as InvoiceActivity).applyToolbarTheme(false)

            // Switching between the company and individual forms is handled by
            // InvoiceTypeChangeListener, which is given both the fragment and the binding.
            radioGroup.setOnCheckedChangeListener(
                InvoiceTypeChangeListener(this@GenerateInvoiceFragment, this)
            )

            saveButton.setOnClickListener {
                // Reads the active form at click time, so the values sent are whatever the fields
                // hold at that moment.
                viewModel.run {
                    // Any state other than the company button being checked, including no
                    // selection (id -1), takes the personal branch.
                    if (radioGroup.checkedRadioButtonId == invoiceRbCompany.id)
                        // Null text becomes an empty string through orEmpty, so the view model
                        // always receives non-null strings. transactionIds is converted to an
                        // IntArray, or passed as null.
                        createCompanyInvoice(
                            name = invoiceForm.companyOrFirstName.text?.toString().orEmpty(),
                            nip = invoiceForm.nipOrPostcode.text?.toString().orEmpty(),
                            postCode = invoiceForm.postcodeOrStreet.text?.toString().orEmpty(),
                            city = invoiceForm.city.text?.toString().orEmpty(),
                            street = invoiceForm.streetOrSurname.text?.toString().orEmpty(),
                            houseNumber = invoiceForm.houseNumberOrLocale.text?.toString().orEmpty(),
                            flatNumber = invoiceForm.flatOrHouseNumber.text?.toString().orEmpty(),
                            transactionIds = transactionIds?.toIntArray()
                        )
                    else
                        createPersonalInvoice(
                            firstName = personalForm.companyOrFirstName.text?.toString().orEmpty(),
                            surname = personalForm.streetOrSurname.text?.toString().orEmpty(),
                            postCode = personalForm.nipOrPostcode.text?.toString().orEmpty(),
                            city = personalForm.city.text?.toString().orEmpty(),
                            street = personalForm.postcodeOrStreet.text?.toString().orEmpty(),
                            houseNumber = personalForm.flatOrHouseNumber.text?.toString().orEmpty(),
                            flatNumber = personalForm.houseNumberOrLocale.text?.toString().orEmpty(),
                            transactionIds = transactionIds?.toIntArray()
                        )
                }
            }

            // Company form: the name, NIP, postcode and city are validated as they change. The
            // house number becomes required once a street has been entered.
            invoiceForm.apply {

                nameLayout.isEndIconVisible = !companyOrFirstName.text.isNullOrEmpty()
                companyOrFirstName.addTextChangedListener(
                    CompanyNameWatcher(this, this@GenerateInvoiceFragment)
                )

                nipLayout.isEndIconVisible = nipOrPostcode.text.isNullOrEmpty().not()
                nipOrPostcode.addTextChangedListener(
                    NipWatcher(this, this@GenerateInvoiceFragment)
                )

                postcodeLayout.isEndIconVisible = postcodeOrStreet.text.isNullOrEmpty().not()
                // Each postcode watcher gets its own BooleanRef. It carries, from
                // beforeTextChanged to afterTextChanged, whether the text held a dash before the
                // edit.
                postcodeOrStreet.addTextChangedListener(
                    PostalCodeCompanyWatcher(Ref.BooleanRef(), this, this@GenerateInvoiceFragment)
                )

                cityLayout.isEndIconVisible = city.text.isNullOrEmpty().not()
                // Assigning filters replaces the field's whole filter array. Any filter set
                // earlier, including one from the layout, no longer applies.
                city.filters = arrayOf(CharacterInputFilter())
                city.addTextChangedListener(
                    CompanyCityWatcher(this, this@GenerateInvoiceFragment)
                )

                streetLayout.isEndIconVisible = streetOrSurname.text.isNullOrEmpty().not()
                // viewModel.cacheStore serves as an InputFilter here on the company street and
                // flat fields, and below on the personal street field.
                streetOrSurname.filters = arrayOf(viewModel.cacheStore)
                streetOrSurname.addTextChangedListener(
                    CompanyStreetWatcher(this, this@GenerateInvoiceFragment)
                )

                houseLayout.isEndIconVisible = houseNumberOrLocale.text.isNullOrEmpty().not()
                houseNumberOrLocale.addTextChangedListener(
                    CompanyHouseNumberWatcher(this, this@GenerateInvoiceFragment)
                )

                numberLayout.isEndIconVisible = flatOrHouseNumber.text.isNullOrEmpty().not()
                flatOrHouseNumber.filters = arrayOf(viewModel.cacheStore)
                flatOrHouseNumber.addTextChangedListener(
                    CompanyFlatNumberWatcher(this, this@GenerateInvoiceFragment)
                )
                // Sets the initial save button state from the company form's current text. The
                // personal rule is applied only once one of its watchers runs.
                updateCompanyConfirmButton()
            }
            // The personal form reuses the company field names: companyOrFirstName is the first
            // name, streetOrSurname the surname, nipOrPostcode the postcode, postcodeOrStreet the
            // street, flatOrHouseNumber the house number and houseNumberOrLocale the flat,
            // matching the createPersonalInvoice arguments above.
            personalForm.apply {

                nameLayout.isEndIconVisible = !companyOrFirstName.text.isNullOrEmpty()
                companyOrFirstName.addTextChangedListener(
                    PersonalFirstNameWatcher(this, this@GenerateInvoiceFragment)
                )

                streetLayout.isEndIconVisible = streetOrSurname.text.isNullOrEmpty().not()
                streetOrSurname.filters = arrayOf(CharacterInputFilter())
                streetOrSurname.addTextChangedListener(
                    PersonalSurnameWatcher(this, this@GenerateInvoiceFragment)
                )

                nipLayout.isEndIconVisible = nipOrPostcode.text.isNullOrEmpty().not()
                // The postcode sits in nipOrPostcode in this form, so its formatting watcher is
                // attached here.
                nipOrPostcode.addTextChangedListener(
                    PostalCodePersonalWatcher(Ref.BooleanRef(), this, this@GenerateInvoiceFragment)
                )

                cityLayout.isEndIconVisible = city.text.isNullOrEmpty().not()
                city.filters = arrayOf(CharacterInputFilter())
                city.addTextChangedListener(
                    PersonalCityWatcher(this, this@GenerateInvoiceFragment)
                )

                postcodeLayout.isEndIconVisible = postcodeOrStreet.text.isNullOrEmpty().not()
                // Same filter as the company street field, since postcodeOrStreet holds the street
                // in this form.
                postcodeOrStreet.filters = arrayOf(viewModel.cacheStore)
                postcodeOrStreet.addTextChangedListener(
                    PersonalStreetWatcher(this, this@GenerateInvoiceFragment)
                )

                numberLayout.isEndIconVisible = flatOrHouseNumber.text.isNullOrEmpty().not()
                flatOrHouseNumber.addTextChangedListener(
                    PersonalHouseNumberWatcher(this, this@GenerateInvoiceFragment)
                )

                // houseNumberOrLocale holds the flat number here and has no error rule, so it
                // stays optional.
                houseLayout.isEndIconVisible = houseNumberOrLocale.text.isNullOrEmpty().not()
                houseNumberOrLocale.addTextChangedListener(
                    PersonalLocaleWatcher(this, this@GenerateInvoiceFragment)
                )

            }
        }
    }

    /**
     * Reacts to each invoiceState result with a bottom sheet. It then asks for the last user data
     * and registers the sharingState observer that fills the company form.
     */
    override fun initViews() {
        viewModel.invoiceState.observe(
            viewLifecycleOwner,
            Observer {
                // Every new result first dismisses the sheet held in cymeRen.
                cymeRen?.dismiss()
                // it.content.action picks the sheet. Any other action shows nothing but still
                // reaches the refresh after the when.
                when (it.content.action) {
                    InvoiceViewModel.InvoiceResult.SUCCESS -> {
                        // A non-null result shows a success sheet and then has the activity switch
                        // to PreviewInvoiceFragment. Null data shows a fail sheet instead.
                        val invoiceUrl = viewModel.invoiceState.value?.content?.data
                        if (invoiceUrl != null) {
                            CymeRenFragment.create(
                                progressState = ProgressState.SUCCESS
                            ).show(parentFragmentManager, "BottomCymeRen")
                            (activity as InvoiceActivity).showFragment("PreviewInvoiceFragment")
                        } else
                            CymeRenFragment.create(
                                content = viewModel.invoiceState.value?.content?.data?.toString(),
                                progressState = ProgressState.FAIL
                            ).show(parentFragmentManager, "BottomCymeRen")
                    }
                    // A failed request shows the download error text.
                    InvoiceViewModel.InvoiceResult.ERROR -> {
                        CymeRenFragment.create(
                            content = getString(R.string.invoice_error_download),
                            progressState = ProgressState.FAIL
                        ).show(
                            parentFragmentManager,
                            "BottomCymeRen"
                        )
                    }
                    // Shown as a warning rather than a failure, with the text for an expired
                    // invoice date.
                    InvoiceViewModel.InvoiceResult.INVOICE_NOT_AVAILABLE -> {
                        CymeRenFragment.create(
                            content = getString(R.string.invoice_date_expired),
                            progressState = ProgressState.WARNING
                        ).show(
                            parentFragmentManager,
                            "BottomCymeRen"
                        )
                    }
                    else -> {}
                }
                // Runs after every result, whatever the action.
                viewModel.getLastUserData()
                // This block runs once per invoiceState emission, so removing first keeps a single
                // sharingState observer. Without it, each result would add another observer, and
                // the fields would be filled once more per result. The observer is tied to the
                // fragment, not to viewLifecycleOwner.
                viewModel.sharingState.removeObservers(this@GenerateInvoiceFragment)
                // Keys are matched by their string form; each known key fills one company-form
                // field and unknown keys are ignored. setText fires that field's watcher, so a
                // filled form is validated and the save button re-evaluated at once. The binding?.
                // calls skip the fill when the view is gone.
                viewModel.sharingState.observe(this@GenerateInvoiceFragment, Observer { data ->
                    for (i in data.keys) {
                        when (i.toString()) {
                            "name" ->
                                binding?.invoiceForm?.companyOrFirstName?.setText(data[i]?.idealText())
                            "nip" ->
                                binding?.invoiceForm?.nipOrPostcode?.setText(data[i]?.idealText())
                            "postcode" ->
                                binding?.invoiceForm?.postcodeOrStreet?.setText(data[i]?.idealText())
                            "address_city" ->
                                binding?.invoiceForm?.city?.setText(data[i]?.idealText())
                            "address_street" ->
                                binding?.invoiceForm?.streetOrSurname?.setText(data[i]?.idealText())
                            "address_nr_house" ->
                                binding?.invoiceForm?.houseNumberOrLocale?.setText(data[i]?.idealText())
                            "address_nr_flat" ->
                                binding?.invoiceForm?.flatOrHouseNumber?.setText(data[i]?.idealText())
                        }
                    }
                })
            }
        )
    }

    /**
     * The company name is required. Empty text shows requiredErrorText and hides the end icon,
     * while any text clears the error and shows the icon.
     */
    class CompanyNameWatcher(private val form: InvoiceFormBinding,
                             private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)  {}

        override fun afterTextChanged(s: Editable?) {
            form.nameLayout.error = if (s.isNullOrEmpty()) fragment.requiredErrorText else null
            form.nameLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updateCompanyConfirmButton()
        }
    }

    /**
     * The error appears whenever AppUtils.isValidCode rejects the text. The end icon follows only
     * whether the field has text, so an invalid non-empty NIP shows both the error and the icon.
     */
    class NipWatcher(private val form: InvoiceFormBinding,
                     private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            form.nipLayout.error =
                if (AppUtils.isValidCode(s.toString())) null else fragment.requiredErrorText
            form.nipLayout.isEndIconVisible = form.nipOrPostcode.text.isNullOrEmpty().not()
            fragment.updateCompanyConfirmButton()
        }
    }

    /**
     * The city is required, with the same empty check as the name field.
     */
    class CompanyCityWatcher(private val form: InvoiceFormBinding,
                             private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)  {}

        override fun afterTextChanged(s: Editable?) {
            form.cityLayout.error = if (s.isNullOrEmpty()) fragment.requiredErrorText else null
            form.cityLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updateCompanyConfirmButton()
        }
    }

    /**
     * The street is optional, but once it has text the house number becomes required. The check is
     * in both this watcher and CompanyHouseNumberWatcher, so editing either field refreshes the
     * house error.
     */
    class CompanyStreetWatcher(private val form: InvoiceFormBinding,
                               private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            validateAddressFields(fragment)
            fragment.updateCompanyConfirmButton()
            form.streetLayout.isEndIconVisible = s.isNullOrEmpty().not()
        }

        /**
         * Reads both fields from fragment.binding rather than from form. Example: street "Long"
         * with an empty house number sets the house error, and clearing the street or typing "5"
         * as the house number clears it.
         */
        private fun validateAddressFields(fragment: GenerateInvoiceFragment) {
            with(fragment.binding!!.invoiceForm) {
                val isHouseNumberEmpty = houseNumberOrLocale.text.isNullOrEmpty()
                val isStreetOrSurnameNotEmpty = !streetOrSurname.text.isNullOrEmpty()

                houseLayout.error =
                    if (isStreetOrSurnameNotEmpty && isHouseNumberEmpty) {
                        fragment.requiredErrorText
                    } else {
                        null
                    }
            }
        }
    }

    /**
     * Mirrors the street check, so the house error also updates while typing in the house field.
     * The save button needs a house number whether or not a street is entered.
     */
    class CompanyHouseNumberWatcher(private val form: InvoiceFormBinding,
                                    private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            validateAddressFields(fragment)
            fragment.updateCompanyConfirmButton()
            form.houseLayout.isEndIconVisible = s.isNullOrEmpty().not()
        }

        private fun validateAddressFields(fragment: GenerateInvoiceFragment) {
            with(fragment.binding!!.invoiceForm) {
                val isHouseNumberEmpty = houseNumberOrLocale.text.isNullOrEmpty()
                val isStreetOrSurnameNotEmpty = !streetOrSurname.text.isNullOrEmpty()

                houseLayout.error =
                    if (isStreetOrSurnameNotEmpty && isHouseNumberEmpty) {
                        fragment.requiredErrorText
                    } else {
                        null
                    }
            }
        }
    }

    /**
     * The flat number is optional. Only the end icon and the save button are updated, and the
     * button rule does not read this field.
     */
    class CompanyFlatNumberWatcher(private val form: InvoiceFormBinding,
                                   private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            form.numberLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updateCompanyConfirmButton()
        }
    }

    /**
     * In the personal form houseNumberOrLocale holds the flat. It is optional, and the personal
     * button rule does not read it.
     */
    class PersonalLocaleWatcher(private val form: InvoiceFormBinding,
                                private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            form.houseLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updatePersonalConfirmButton()
        }
    }

    /**
     * flatOrHouseNumber holds the house number in the personal form. It is required, both here and
     * in updatePersonalConfirmButton.
     */
    class PersonalHouseNumberWatcher(private val form: InvoiceFormBinding,
                                     private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            form.numberLayout.error = if (s.isNullOrEmpty()) fragment.requiredErrorText else null
            form.numberLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updatePersonalConfirmButton()
        }
    }

    /**
     * postcodeOrStreet holds the street here. It has no error rule, and the personal button rule
     * does not require it.
     */
    class PersonalStreetWatcher(private val form: InvoiceFormBinding,
                                private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)  {}

        override fun afterTextChanged(s: Editable?) {
            form.postcodeLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updatePersonalConfirmButton()
        }
    }

    /**
     * The city is required in the personal form, with the same empty check as the company city.
     */
    class PersonalCityWatcher(private val form: InvoiceFormBinding,
                              private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            form.cityLayout.error = if (s.isNullOrEmpty()) fragment.requiredErrorText else null
            form.cityLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updatePersonalConfirmButton()
        }
    }

    /**
     * streetOrSurname holds the surname here, and it is required.
     */
    class PersonalSurnameWatcher(private val form: InvoiceFormBinding,
                                 private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            form.streetLayout.error = if (s.isNullOrEmpty()) fragment.requiredErrorText else null
            form.streetLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updatePersonalConfirmButton()
        }
    }

    /**
     * The first name is required, with the same empty check as the company name.
     */
    class PersonalFirstNameWatcher(private val form: InvoiceFormBinding,
                                   private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            form.nameLayout.error = if (s.isNullOrEmpty()) fragment.requiredErrorText else null
            form.nameLayout.isEndIconVisible = s.isNullOrEmpty().not()
            fragment.updatePersonalConfirmButton()
        }
    }

    /**
     * Formats the company postcode as two digits, a dash and three digits while the user types,
     * then flags any length other than 0 or 6. Changing s inside afterTextChanged makes the
     * watchers run again on the new text, so each branch must leave text that the next pass leaves
     * unchanged.
     */
    class PostalCodeCompanyWatcher(private val params: Ref.BooleanRef,
                                   private val form: InvoiceFormBinding,
                                   private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        /**
         * Records whether the text had a dash before this edit. afterTextChanged uses it to tell a
         * newly typed second digit from a deleted dash.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            params.element = s.toString().contains("-")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (!s.isNullOrEmpty()) {
                // A single dash is only accepted after the first two digits
                if (s.count { it == '-' } <= 1 && (s.count { it == '-' } != 1 || s.indexOf('-') == 2)) {
                    // Example: typing the second digit of "12" when no dash was there before
                    // inserts one, giving "12-". Pasting "12345" gives "12-345". The nested pass
                    // on "12-" matches neither case and leaves it as it is.
                    if (s?.contains("-") == false && s?.length!! > 2 ||
                        s?.length == 2 && !params.element) {
                        s.insert(2, "-")
                    } else if (s?.length == 2 && params.element) {
                        // Example: backspacing the dash of "12-" leaves "12" with the flag true.
                        // The digit at index 1 is then removed too, and the text becomes "1".
                        s.delete(1, 2)
                    }
                }
                else {
                    // Handles dashes in the wrong place. Example: "1-2" loses its dash at index 1
                    // to become "12", then gets one inserted at index 2, giving "12-". "12-3-4"
                    // keeps the dash at index 2 and loses the one at index 4, giving "12-34".
                    val indexFirst = s?.indexOf('-')
                    if (indexFirst != 2) {
                        s?.delete(indexFirst!!, indexFirst + 1)
                    }
                    val indexLast = s?.lastIndexOf('-')
                    if (indexLast != -1 && indexLast != 2)  {
                        s?.delete(indexLast!!, indexLast + 1)
                    }
                    if (s?.indexOf('-') != 2 && s?.length!! >= 2) {
                        s.insert(2, "-")
                    }
                }
            }
            // Only an empty field or a full six characters, as in "12-345", count as complete. The
            // end icon below follows whether the field has text.
            form.postcodeLayout.error =
                if (s?.length == 6 || s?.length == 0) null
                else fragment.requiredErrorText
            form.postcodeLayout.isEndIconVisible = form.postcodeOrStreet.text.isNullOrEmpty().not()
            fragment.updateCompanyConfirmButton()
        }
    }

    /**
     * Same formatting as PostalCodeCompanyWatcher, applied to nipOrPostcode, which holds the
     * postcode in the personal form.
     */
    class PostalCodePersonalWatcher(private val params: Ref.BooleanRef,
                                    private val form: InvoiceFormBinding,
                                    private val fragment: GenerateInvoiceFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            params.element = s.toString().contains("-")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (!s.isNullOrEmpty()) {
                // A single dash is only accepted after the first two digits
                if (s.count { it == '-' } <= 1 && (s.count { it == '-' } != 1 || s.indexOf('-') == 2)) {
                    if (s?.contains("-") == false && s?.length!! > 2 ||
                        s?.length == 2 && !params.element) {
                        s.insert(2, "-")
                    } else if (s?.length == 2 && params.element) {
                        s.delete(1, 2)
                    }
                }
                else {
                    val indexFirst = s?.indexOf('-')
                    if (indexFirst != 2) {
                        s?.delete(indexFirst!!, indexFirst + 1)
                    }
                    val indexLast = s?.lastIndexOf('-')
                    if (indexLast != -1 && indexLast != 2)  {
                        s?.delete(indexLast!!, indexLast + 1)
                    }
                    if (s?.indexOf('-') != 2 && s?.length!! >= 2) {
                        s.insert(2, "-")
                    }
                }
            }
            // Unlike the company watcher, the end icon here follows validity. It is shown for an
            // empty field and for "12-345", but hidden for "12-3".
            val isInvalid = s?.length != 6 && s?.length != 0
            form.nipLayout.error = if (isInvalid) fragment.requiredErrorText else null
            form.nipLayout.isEndIconVisible = !isInvalid
            fragment.updatePersonalConfirmButton()
        }
    }

    /**
     * Recomputed from all company fields on every watcher call, so the result does not depend on
     * which field changed last. It requires a name, a NIP accepted by AppUtils.isValidCode, a
     * postcode matching the pattern, a city and a house number; the street and flat are not read.
     */
    fun updateCompanyConfirmButton() {
        with(binding!!.invoiceForm) {
            // The pattern accepts two digits alone, or two digits, a dash and three digits. So
            // "12" and "12-345" pass, while "12-34" does not.
            binding!!.saveButton.isEnabled =
                companyOrFirstName.text.isNullOrEmpty().not() &&
                        AppUtils.isValidCode(nipOrPostcode.text.toString()) &&
                        Pattern
                            .compile("^\\d{2}(-\\d{3})?$")
                            .matcher(postcodeOrStreet.text.toString())
                            .matches() &&
                        city.text.isNullOrEmpty().not() &&
                        binding!!.invoiceForm.houseNumberOrLocale.text.isNullOrEmpty().not()
        }
    }

    /**
     * Requires the first name, the surname, a postcode in nipOrPostcode matching the same pattern
     * as the company rule, the city, and a house number in flatOrHouseNumber. The street and flat
     * are not read.
     */
    fun updatePersonalConfirmButton() {
        with(binding!!.personalForm) {
            binding!!.saveButton.isEnabled =
                companyOrFirstName.text.isNullOrEmpty().not() &&
                        streetOrSurname.text.isNullOrEmpty().not() &&
                        Pattern
                            .compile("^\\d{2}(-\\d{3})?$")
                            .matcher(nipOrPostcode.text.toString())
                            .matches() &&
                        city.text.isNullOrEmpty().not() &&
                        flatOrHouseNumber.text.isNullOrEmpty().not()
        }
    }

    /**
     * Drops the binding together with the view. From then on, the methods that use binding!! would
     * throw NullPointerException, while the sharingState observer's safe calls skip the fill.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** The flag value the invoice screens start from, as InvoiceActivity.DEFAULT_FLAG. */
        @JvmField
        val defaultFlag: Int = 0

        /** Stability marker read by the Java listeners of this screen; always 0. */
        @JvmField
        val `$stable`: Int = 0
    }
}
