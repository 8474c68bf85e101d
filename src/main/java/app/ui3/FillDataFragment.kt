/*
 * Drives a personal-data form with fields for name, surname, nationality, PESEL or document
 * number, and phone with calling code. bindData wires each field's listeners. Text watchers
 * validate the input, write accepted values into viewModel.personalData and set one validity flag
 * per field, and each change ends in updateContinueState, which enables the host activity's next
 * action only when all four flags hold. The chosen nationality decides whether the PESEL or the
 * document field is shown, and picker selections come back through onItemSelected. While the
 * activity's dataLoaded is set, touching an imported field first shows a confirm dialog, and
 * accepting it clears that flag.
 */
package app.ui3

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterActionAdapter
import app.bottomdialog.PresenterTaskAdapter
import ui.binding2.FormScreenBinding
import app.resources.StringResources
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.fragments.account.FillDataFragmentViewModel
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity
import pl.fenteto.innompa.module.core.ui.personalize_account.getNextStage
import pl.fenteto.innompa.module.core.ui.personalize_account.onClickDispatcher
import profile.model.Nationalities
import profile.model.Nationality
import ui.bottompicker.BottomPickerFragment
import ui.bottompicker.OnPickerSelectionListener

class FillDataFragment : HiltFragmentBaseA(), OnPickerSelectionListener {
    /**
     * Set in createContentView and cleared in onDestroyView, so the non-null asserts below hold
     * only while the view exists.
     */
    var binding: FormScreenBinding? = null
    /**
     * Fragment-scoped view model holding the form data (personalData) and the four validity flags
     * that updateContinueState combines.
     */
    val viewModel: FillDataFragmentViewModel by viewModels()
    /**
     * Assigned only when the nationality field is clicked, so onItemSelected relies on that click
     * having created the picker it dismisses.
     */
    lateinit var bottomPickerDialogFragment: BottomPickerFragment
    /**
     * Built in bindData before any listener that could show it is attached.
     */
    lateinit var changeDataFromImportBottomDialogFragment: BottomDialogFragment

    override fun createContentView(): View {
        // Inflated with no parent and attachToRoot false, so the base class decides where the
        // returned root view goes.
        val rootView = layoutInflater.inflate(R.layout.fragment_fill_data, null, false)
        binding = FormScreenBinding.bind(rootView)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the nationality currently shown in the text field, so the PESEL/document
        // visibility and its error state are rebuilt each time the screen returns.
        updateNationality(Nationalities.fromValue(binding!!.fillDataEtNationality.text.toString()))
    }

    override fun onItemSelected(item: String) {
        // Matches the picked label against each nationality's localized string. A label with no
        // match leaves data and picker untouched, and the picker stays open.
        val nationality = Nationalities.ALL.firstOrNull { getString(it.stringRes) == item }
        if (nationality != null) {
            viewModel.personalData.nationality = nationality.value
            // Re-validate the document number once it has been validated before
            if (viewModel.peselValid) {
                viewModel.validatePesel(viewModel.personalData.documentNumber)
            }
            // The field keeps the localized label while personalData keeps the nationality's
            // value, and updateNationality then swaps the visible ID field.
            binding!!.fillDataEtNationality.setText(item)
            updateNationality(nationality)
            bottomPickerDialogFragment.dismiss()
        }
    }

    override fun bindData() {
        // Runs once per view creation, after createContentView has set the binding.
        viewModel.logScreen("FillDataFragment screen")

        binding!!.run {
            // The confirm dialog shown by showImportBottomDialog. Its two callbacks differ only in
            // that the action one also clears dataLoaded.
            changeDataFromImportBottomDialogFragment =
                BottomDialogFragment.newInstance(
                    BottomDialogFragment.Mode.OK_CANCEL,
                    getString(R.string.personalize_edit_data_warning_title),
                    getString(R.string.personalize_edit_data_warning_desc),
                    getString(R.string.my_data_not_confirmed_warning_yes),
                    getString(R.string.my_data_not_confirmed_warning_no), BottomDialogFragment.Style.IMPORTANT)
                    .apply {
                        // This path only closes the dialog, so dataLoaded stays set and the next
                        // touch on an imported field asks again.
                        taskAdapter =
                            PresenterTaskAdapter(
                            {
                                changeDataFromImportBottomDialogFragment.dismiss()
                            }
                            )
                        // Clears dataLoaded on both the activity and its view model, so
                        // showImportBottomDialog stops asking for the rest of the flow. The field
                        // that triggered it stays editable either way.
                        actionAdapter =
                            PresenterActionAdapter(
                            {
                                (activity as PersonalizeAccountActivity).dataLoaded = false
                                (activity as PersonalizeAccountActivity).viewModel.dataLoaded = false
                                changeDataFromImportBottomDialogFragment.dismiss()
                            }
                            )
                    }

            // The end icon marks a valid value and stays hidden until the first validation passes.
            fillDataIlName.isEndIconVisible = false
            // Assigning filters replaces any filters set on the field before, leaving only the
            // view model's validator.
            fillDataEtName.filters = arrayOf(viewModel.validator)
            // Both a click and gaining focus route to the import dialog, which only appears while
            // dataLoaded is set.
            fillDataEtName.setOnClickListener { showImportBottomDialog() }
            fillDataEtName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showImportBottomDialog()
            }
            fillDataEtName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val text: String = editable.toString()
                    // An empty field is a required-field error. Otherwise every word must pass
                    // isValidName.
                    val errorMessage: String? = if (text != "") {
                        var hasError = false

                        // Splits on spaces and hyphens and stops at the first bad part, so "Ab-Cd
                        // Ef" is checked as three parts "Ab", "Cd" and "Ef".
                        for (part in text.split(" ", "-")) {
                            hasError = !(viewModel.isValidName(part))
                            if (hasError) {
                                break
                            }
                        }
                        if (hasError) {
                            viewModel.nameValid = false
                            viewModel.context.applicationContext.getString(R.string.my_data_invalid_name)
                        } else {
                            // Only accepted text is stored. Invalid or empty text leaves the
                            // previously stored name in personalData and only clears the flag.
                            viewModel.personalData.name = text
                            viewModel.nameValid = true
                            null
                        }
                    } else {
                        viewModel.nameValid = false
                        viewModel.context.applicationContext.getString(R.string.required_field_text)
                    }
                    // A null error clears the message and shows the end icon. Any message hides
                    // the icon.
                    fillDataIlName.error = errorMessage
                    fillDataIlName.isEndIconVisible = errorMessage == null
                    // Every edit recomputes the next-button state from the four flags.
                    updateContinueState()
                }

            })
            // Same setup and rules as the name field, but writing surname and surnameValid and
            // using the surname error text.
            fillDataIlSurname.isEndIconVisible = false
            fillDataEtSurname.filters = arrayOf(viewModel.validator)
            fillDataEtSurname.setOnClickListener { showImportBottomDialog() }
            fillDataEtSurname.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showImportBottomDialog()
            }
            fillDataEtSurname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val text: String = editable.toString()
                    val errorMessage: String? = if (text != "") {
                        var hasError = false

                        for (part in text.split(" ", "-")) {
                            hasError = !(viewModel.isValidName(part))
                            if (hasError) {
                                break
                            }
                        }
                        if (hasError) {
                            viewModel.surnameValid = false
                            viewModel.context.applicationContext.getString(R.string.my_data_invalid_surname)
                        } else {
                            // As with the name, invalid input leaves the earlier stored surname in
                            // place.
                            viewModel.personalData.surname = text
                            viewModel.surnameValid = true
                            null
                        }
                    } else {
                        viewModel.surnameValid = false
                        viewModel.context.applicationContext.getString(R.string.required_field_text)
                    }
                    fillDataIlSurname.error = errorMessage
                    fillDataIlSurname.isEndIconVisible = errorMessage == null
                    updateContinueState()
                }
            })

            // With no stored nationality, the default nationality's localized string is what gets
            // passed to fromValue. Otherwise the stored value is passed.
            val nationality = Nationalities.fromValue(
                viewModel.run {
                    if (personalData.nationality == "")
                        StringResources.getString(
                            dataSource.context,
                            Nationalities.defaultNationality().stringRes
                        )
                    else personalData.nationality
                }
            )
            fillDataEtNationality.setText(getString(nationality.stringRes))
            // Writes back the resolved nationality's value, so personalData always holds a
            // nationality from here on.
            viewModel.personalData.nationality = nationality.value
            // Same re-validation as after a picker choice, run with the stored number once the
            // nationality has been settled.
            if (viewModel.peselValid) {
                viewModel.validatePesel(viewModel.personalData.documentNumber)
            }

            // Focusing the field behaves like tapping it, so the picker also opens when the field
            // is reached by focus.
            fillDataEtNationality.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) binding!!.fillDataEtNationality.performClick()
            }
            fillDataEtNationality.setOnClickListener {
                // The picker lists every nationality's localized label with the current text
                // preselected, and reports back through onItemSelected on this fragment.
                bottomPickerDialogFragment = BottomPickerFragment.newInstance(
                    Nationalities.ALL.map { getString(it.stringRes) },
                    fillDataEtNationality.text.toString(),
                    this@FillDataFragment
                )
                bottomPickerDialogFragment.show(childFragmentManager, null)
            }
            fillDataIlPesel.isEndIconVisible = false
            fillDataEtPesel.setOnClickListener { showImportBottomDialog() }
            fillDataEtPesel.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showImportBottomDialog()
            }
            fillDataEtPesel.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // validatePesel returns the error text, or null when the number is accepted.
                    val errorMessage = viewModel.validatePesel(editable.toString())
                    fillDataIlPesel.error = errorMessage
                    fillDataIlPesel.isEndIconVisible = errorMessage == null

                    updateContinueState()
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            fillDataIlDocumentId.isEndIconVisible = false
            fillDataEtDocumentId.setOnClickListener { showImportBottomDialog() }
            fillDataEtDocumentId.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showImportBottomDialog()
            }
            fillDataEtDocumentId.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The document field is checked with the same validatePesel call as the PESEL
                    // field.
                    val errorMessage = viewModel.validatePesel(editable.toString())
                    fillDataIlDocumentId.error = errorMessage
                    fillDataIlDocumentId.isEndIconVisible = errorMessage == null

                    updateContinueState()
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            run {
                // The phone field is filled from personalData, and the calling code taken from
                // that same string is stored back so picker and data agree from the start.
                val phone = viewModel.dataSource.formatUserPhone(viewModel.personalData)
                fillDataEtCountryCode.setText(phone)
                // The formatted phone holds the calling code as its second word
                viewModel.personalData.callingCode = phone.split(" ").get(1)
                fillDataEtCountryCode.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) binding!!.fillDataEtCountryCode.performClick()
                }
                fillDataEtCountryCode.setOnClickListener {
                    // Picking a code stores the raw code and shows its flag label, the same steps
                    // as onCountryCodeSelected.
                    BottomPickerFragment.newInstance(viewModel.dataSource.callingCodes) { selectedItem: String ->
                        val countryCode = viewModel.dataSource.getCountryFlagLabel(selectedItem)
                        viewModel.personalData.callingCode = selectedItem
                        binding!!.fillDataEtCountryCode.setText(countryCode)
                    }.show(childFragmentManager, null)
                }
            }
            fillDataIlPhoneNumber.isEndIconVisible = false
            // The document field's icon was already hidden at its own setup, so this repeats that
            // state.
            fillDataIlDocumentId.isEndIconVisible = false
            fillDataEtPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val text: String = editable.toString()
                    // The text is stored before checking, so personalData keeps even an invalid
                    // number.
                    viewModel.personalData.phoneNumber = text
                    viewModel.phoneValid = false
                    val errorMessage: String? =
                        if (text.length != 9 && text.isNotEmpty()) {
                            viewModel.phoneValid = false
                            viewModel.context.applicationContext.getString(
                                R.string.invalid_phone_number
                            )
                        } else {
                            viewModel.phoneValid = true
                            null
                        }
                    binding!!.fillDataIlPhoneNumber.error = errorMessage
                    binding!!.fillDataIlPhoneNumber.isEndIconVisible = errorMessage == null

                    updateContinueState()
                }
            })

            // Sets the initial next-button state from whatever flags the view model already holds.
            updateContinueState()
            (activity as PersonalizeAccountActivity).onClickDispatcher {
                (activity as PersonalizeAccountActivity).getNextStage().action(this@FillDataFragment)
            }
        }
    }

    /**
     * Shows the confirm dialog only while the activity reports imported data. showNow adds it
     * synchronously under the given tag.
     */
    fun showImportBottomDialog() {
        with(activity as PersonalizeAccountActivity) {
            if (dataLoaded) {
                changeDataFromImportBottomDialogFragment.showNow(
                    childFragmentManager,
                    "BottomDialogFragmentTag"
                )
            }
        }
    }

    /**
     * Shows the PESEL field for the value "POL" and the document field for any other value, then
     * validates whichever field is now visible.
     */
    fun updateNationality(
        nationality: Nationality
    ) {
        binding!!.run {
            // Reads the text of the field that is about to be shown, so validation below uses that
            // field's content.
            val pesel = nationality.run {
                if (value == "POL") {
                    fillDataEtPesel.text.toString().also {
                        fillDataIlPesel.visibility = View.VISIBLE
                        fillDataIlDocumentId.visibility = View.GONE

                    }
                } else {
                    fillDataEtDocumentId.text.toString().also {
                        fillDataIlPesel.visibility = View.GONE
                        fillDataIlDocumentId.visibility = View.VISIBLE

                    }
                }
            }
            // The same choice as above, so the error is set on the layout that is visible.
            val shownLayout = if (nationality.value == "POL") fillDataIlPesel else fillDataIlDocumentId
            // An empty field gets no error and no icon. A non-empty one shows the result of
            // validatePesel.
            if (pesel != "") {
                val errorMessage = viewModel.validatePesel(pesel)
                shownLayout.error = errorMessage
                shownLayout.isEndIconVisible = errorMessage == null

            } else {
                shownLayout.error = null
                shownLayout.isEndIconVisible = false
            }
        }
        // Runs after validation, so the next button reflects any change validatePesel made to
        // peselValid.
        updateContinueState()
    }

    /**
     * The next action is enabled only when name, surname, PESEL and phone are all valid. Any false
     * flag disables it.
     */
    fun updateContinueState() {
        (activity as PersonalizeAccountActivity).setNextEnabled(
            viewModel.nameValid &&
                    viewModel.surnameValid &&
                    viewModel.peselValid &&
                    viewModel.phoneValid
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, since the fragment can outlive its view.
        binding = null
    }

    /**
     * Shows the nationality with the given label (as the picker lists it) and stores its value;
     * a label not in [Nationalities.ALL] changes nothing.
     */
    fun updateNationality(label: String) {
        // Finds the nationality by comparing localized labels, as onItemSelected does, and returns
        // early when none matches.
        val nationality = Nationalities.ALL.firstOrNull { getString(it.stringRes) == label } ?: return
        viewModel.personalData.nationality = nationality.value
        binding!!.fillDataEtNationality.setText(label)
        // Passing the matched Nationality calls the overload that switches and validates the ID
        // field.
        updateNationality(nationality)
    }

    /** Next on the form: the activity moves on to the step after the form (see getNextStage). */
    fun onSaveClickAction() {
        (activity as PersonalizeAccountActivity).getNextStage().action(this)
    }

    /** A calling code ("+48") was picked: it is stored and shown with its flag. */
    fun onCountryCodeSelected(callingCode: String) {
        // Stores the raw calling code and shows its flag label in the field. This is the same pair
        // of steps as the inline picker callback in bindData.
        viewModel.personalData.callingCode = callingCode
        binding!!.fillDataEtCountryCode.setText(viewModel.dataSource.getCountryFlagLabel(callingCode))
    }

    /** An imported field got focus: editing imported data asks first (see showImportBottomDialog). */
    fun onFieldFocused() = showImportBottomDialog()
}
