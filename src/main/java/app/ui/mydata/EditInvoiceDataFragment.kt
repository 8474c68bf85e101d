/*
 * Shows the invoice-data editor as a non-cancelable, fully expanded bottom-sheet dialog with a
 * personal form and a company form, switched by a radio group. onCreateView inflates the binding,
 * starts the data fetch and attaches a watcher or filter to every field. Each personal-form
 * handler reads one field, copies it into viewModel.clientData, raises the sticky isSaving flag on
 * a change and sets one validity flag on the view model. updateValidation then combines those
 * flags into the save button's enabled state. The binding is only set between onCreateView and
 * onDestroyView, and every method here dereferences it with !!.
 */
package app.ui.mydata

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.location.ForwardingObserver
import menu.MenuNavigator
import app.cymeren.CymeRenFragment
import app.support.observeOnceForever
import app.ui.common.PermissionResultHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.m2go.databinding.FragmentEditInvoiceDataBinding
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel

@AndroidEntryPoint
class EditInvoiceDataFragment : BaseHiltFragment() {

    /**
     * Scoped to this fragment through viewModels(). It holds the client data, the validity flags
     * that the handlers write and updateValidation reads, and the input filters for the text
     * fields.
     */
    val viewModel: EditInvoiceDataFragmentViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView. Any handler that runs outside that window
     * throws on binding!!.
     */
    var binding: FragmentEditInvoiceDataBinding? = null
    /**
     * Injected by Hilt and exposed again through navigator. It must not be read before injection,
     * or the lateinit access throws.
     */
    @Inject
    lateinit var permissionHelper: MenuNavigator
    /**
     * Assigned in onCreateView from registerForActivityResult, so it is only non-null once a view
     * has been created.
     */
    var pickerLauncher: ActivityResultLauncher<Intent>? = null

    /** The menu navigator (injected as permissionHelper), under the name the identification flow reads. */
    val navigator: MenuNavigator
        get() = permissionHelper
    /**
     * Injected by Hilt. No code in this class reads it.
     */
    @Inject
    lateinit var dataFormatter: CymeRenFragment

    @JvmField
    var onDismiss: () -> Unit = {}

    /** The form for the invoice type with this code (ordinal + 1), as the Java listeners pass it. */
    fun selectInvoiceType(invoiceTypeCode: Int, checkRadio: Boolean) =
        selectInvoiceType(InvoiceType.values()[invoiceTypeCode - 1], checkRadio)

    /**
     * Shows the form for invoiceType and hides the other, then optionally checks the matching
     * radio button. check() notifies the group's listener set in onCreateView. updateValidation
     * runs before that check, so it sees the radio button that was checked before this call.
     */
    fun selectInvoiceType(invoiceType: InvoiceType, checkRadio: Boolean) {
        binding!!.apply {
            when (invoiceType) {
                InvoiceType.INDIVIDUAL -> {
                    updateValidation()
                    companyInvoiceForm.root.visibility = View.GONE
                    personalInvoiceForm.root.visibility = View.VISIBLE
                    if(checkRadio) {
                        editInvoiceDataRg.check(R.id.invoice_rb_individual)
                    }
                }
                InvoiceType.COMPANY -> {
                    updateValidation()
                    personalInvoiceForm.root.visibility = View.GONE
                    companyInvoiceForm.root.visibility = View.VISIBLE
                    if(checkRadio) {
                        editInvoiceDataRg.check(R.id.invoice_rb_company)
                    }
                }
            }
        }
    }

    /**
     * Recomputes whether save is enabled. Each empty-form block below runs only for the form of
     * the checked type, and can switch save back on after the first result.
     */
    fun updateValidation() {
        binding!!.apply {
            val isIndividual = editInvoiceDataRg.checkedRadioButtonId == invoiceRbIndividual.id
            // For the personal form, save needs isSaving plus five flags, each written by one
            // handler: isNipValid by onShortNameChanged, isBankValid by onNameChanged,
            // isPostCodeValid by onPostCodeChanged, isCompany by onTownChanged and isVatPayer by
            // onStreetNumberChanged.
            editInvoiceDataBtSave.isEnabled =  if(isIndividual) {
                viewModel.isSaving
                        && viewModel.isNipValid && viewModel.isBankValid && viewModel.isPostCodeValid
                        && viewModel.isCompany && viewModel.isVatPayer
            } else {
                // The company branch uses isEditable and the company flags. This class only reads
                // them and never assigns them.
                viewModel.isEditable
                        && viewModel.isNameValid && viewModel.isSurnameValid && viewModel.isPeselValid
                        && viewModel.isCompanyCityValid && viewModel.isCompanyHouseNumberValid
            }
            // An edited but completely empty form clears its errors and may be saved
            companyInvoiceForm.apply {
                // The five fields checked here are company name, NIP, post code, city and house
                // number. Street and flat number are not checked, so text in those fields alone
                // does not stop this override.
                if(!isIndividual && viewModel.isEditable
                        && editInvoiceDataEtCompanyName.text.toString().isEmpty()
                        && editInvoiceDataEtNip.text.toString().isEmpty()
                        && editInvoiceDataEtPostCode.text.toString().isEmpty()
                        && editInvoiceDataEtCity.text.toString().isEmpty()
                        && editInvoiceDataEtHouseNumber.text.toString().isEmpty()) {
                    editInvoiceDataTilNip.error = null
                    editInvoiceDataTilNip.isEndIconVisible = false
                    editInvoiceDataTilPostCode.error = null
                    editInvoiceDataTilPostCode.isEndIconVisible = false
                    editInvoiceDataBtSave.isEnabled = true
                }
            }
            personalInvoiceForm.apply {
                // This block needs isSaving, so an untouched empty personal form keeps the result
                // computed above. Street and locale are not part of the emptiness check.
                if(isIndividual && viewModel.isSaving
                        && personalInvoiceTietFirstName.text.toString().isEmpty()
                        && personalInvoiceTietSurename.text.toString().isEmpty()
                        && personalInvoiceTietPostCode.text.toString().isEmpty()
                        && personalInvoiceTietCity.text.toString().isEmpty()
                        && personalInvoiceTietHouseNumber.text.toString().isEmpty()) {
                    personalInvoiceTilFirstName.error = null
                    personalInvoiceTilFirstName.isEndIconVisible = false
                    editInvoiceDataBtSave.isEnabled = true
                }
            }
        }
    }


    /**
     * Stretches the root to the full physical screen height from system display metrics. This
     * relies on onCreateView having already set binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            val params = root.layoutParams
            params.height = Resources.getSystem().displayMetrics.heightPixels
            root.layoutParams = params
        }
        viewModel.logScreen("EditInvoiceDataFragment screen")
    }

    /**
     * The cast assumes the base class builds a BottomSheetDialog, and it throws if it does not.
     * Starting expanded with dragging off keeps the sheet from being swiped down or collapsed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        return dialog
    }

    fun onTownChanged() {
        binding!!.personalInvoiceForm.apply {
            // Uses the autofill text when it is non-empty and otherwise the widget's own text. It
            // defaults to an empty string when there is no autofill text value. The same read
            // pattern repeats in every handler below.
            val fieldValue = personalInvoiceTietCity.autofillValue?.textValue?.toString()
                ?.let { if (it.isEmpty()) personalInvoiceTietCity.text.toString() else it } ?: ""
            // isSaving is sticky: once true, later edits never reset it. It turns true the first
            // time the value differs from the stored town. If clientData holds null, the
            // comparison null != value is true and the copy below leaves clientData null.
            if (!viewModel.isSaving) viewModel.isSaving = viewModel.clientData.value?.town != fieldValue
            viewModel.clientData.value = viewModel.clientData.value?.copy(town = fieldValue)
            // Required only once the first name has been filled in
            val error = with(viewModel) {
                // Example: first name "Jan" makes isNipValid true, so clearing the city gives the
                // error and isCompany false. With an empty first name, an empty city passes and
                // sets isCompany true.
                if ((!isNipValid && fieldValue.isEmpty()) || fieldValue.isNotEmpty()) {
                    isCompany = true
                    null
                } else {
                    isCompany = false
                    application.applicationContext.getString(R.string.required_field_text)
                }
            }
            personalInvoiceTilCity.error = error
            // The end icon only shows for a non-empty value with no error.
            personalInvoiceTilCity.isEndIconVisible = error == null && fieldValue.isNotEmpty()
        }
    }

    fun onPostCodeChanged() {
        binding!!.personalInvoiceForm.apply {
            val fieldValue = personalInvoiceTietPostCode.autofillValue?.textValue?.toString()
                ?.let { if (it.isEmpty()) personalInvoiceTietPostCode.text.toString() else it } ?: ""
            if (!viewModel.isSaving) viewModel.isSaving = viewModel.clientData.value?.postCode != fieldValue
            viewModel.clientData.value = viewModel.clientData.value?.copy(postCode = fieldValue)
            val error = with(viewModel) {
                // Example: "12-345" (6 characters) passes. "12345" fails and shows the required
                // error. An empty value fails without an error, so isPostCodeValid is false until
                // more than 5 characters are entered.
                if (fieldValue.length > 5) {
                    isPostCodeValid = true
                    null
                } else {
                    isPostCodeValid = false
                    if (fieldValue.isEmpty()) {
                        null
                    } else {
                        application.applicationContext.getString(R.string.required_field_text)
                    }
                }
            }
            personalInvoiceTilPostCode.error = error
            personalInvoiceTilPostCode.isEndIconVisible = error == null && fieldValue.isNotEmpty()
        }
    }

    fun onNameChanged() {
        binding!!.personalInvoiceForm.apply {
            // Reads the surname field but stores it as clientData.name and reports through
            // isBankValid. It follows the same rule that onTownChanged uses.
            val fieldValue = personalInvoiceTietSurename.autofillValue?.textValue?.toString()
                ?.let { if (it.isEmpty()) personalInvoiceTietSurename.text.toString() else it } ?: ""
            if (!viewModel.isSaving) viewModel.isSaving = viewModel.clientData.value?.name != fieldValue
            viewModel.clientData.value = viewModel.clientData.value?.copy(name = fieldValue)
            // Required only once the first name has been filled in
            val error = with(viewModel) {
                // isNipValid is only recomputed by onShortNameChanged. Filling in the first name
                // therefore does not refresh this field's error until this field changes again.
                if ((!isNipValid && fieldValue.isEmpty()) || fieldValue.isNotEmpty()) {
                    isBankValid = true
                    null
                } else {
                    isBankValid = false
                    application.applicationContext.getString(R.string.required_field_text)
                }
            }
            personalInvoiceTilSurename.error = error
            personalInvoiceTilSurename.isEndIconVisible = error == null && fieldValue.isNotEmpty()
        }
    }

    /**
     * Street is optional. The error is always cleared, no validity flag is touched, and the icon
     * only tracks whether text is present.
     */
    fun onStreetChanged() {
        binding!!.personalInvoiceForm.apply {
            val fieldValue = personalInvoiceTietStreet.autofillValue?.textValue?.toString()
                ?.let { if (it.isEmpty()) personalInvoiceTietStreet.text.toString() else it } ?: ""
            if (!viewModel.isSaving) viewModel.isSaving = viewModel.clientData.value?.street != fieldValue
            viewModel.clientData.value = viewModel.clientData.value?.copy(street = fieldValue)
            personalInvoiceTilStreet.error = null
            personalInvoiceTilStreet.isEndIconVisible = fieldValue.isNotEmpty()
        }
    }

    /**
     * Reads the locale field into clientData.apartmentNumber. Like street, it is optional and
     * never blocks save.
     */
    fun onApartmentNumberChanged() {
        binding!!.personalInvoiceForm.apply {
            val fieldValue = personalInvoiceTietLocale.autofillValue?.textValue?.toString()
                ?.let { if (it.isEmpty()) personalInvoiceTietLocale.text.toString() else it } ?: ""
            if (!viewModel.isSaving) viewModel.isSaving = viewModel.clientData.value?.apartmentNumber != fieldValue
            viewModel.clientData.value = viewModel.clientData.value?.copy(apartmentNumber = fieldValue)
            personalInvoiceTilLocale.error = null
            personalInvoiceTilLocale.isEndIconVisible = fieldValue.isNotEmpty()
        }
    }

    fun onStreetNumberChanged() {
        binding!!.personalInvoiceForm.apply {
            // The house number is stored as streetNumber and gates save through isVatPayer. It
            // uses the same first-name-dependent rule as city and surname.
            val fieldValue = personalInvoiceTietHouseNumber.autofillValue?.textValue?.toString()
                ?.let { if (it.isEmpty()) personalInvoiceTietHouseNumber.text.toString() else it } ?: ""
            if (!viewModel.isSaving) viewModel.isSaving = viewModel.clientData.value?.streetNumber != fieldValue
            viewModel.clientData.value = viewModel.clientData.value?.copy(streetNumber = fieldValue)
            // Required only once the first name has been filled in
            val error = with(viewModel) {
                if ((!isNipValid && fieldValue.isEmpty()) || fieldValue.isNotEmpty()) {
                    isVatPayer = true
                    null
                } else {
                    isVatPayer = false
                    application.applicationContext.getString(R.string.required_field_text)
                }
            }
            personalInvoiceTilHouseNumber.error = error
            personalInvoiceTilHouseNumber.isEndIconVisible = error == null && fieldValue.isNotEmpty()
        }
    }

    /**
     * The first name is always required and is stored as shortName. The isNipValid flag it sets
     * also decides whether city, surname and house number may stay empty.
     */
    fun onShortNameChanged() {
        binding!!.personalInvoiceForm.apply {
            val fieldValue = personalInvoiceTietFirstName.autofillValue?.textValue?.toString()
                ?.let { if (it.isEmpty()) personalInvoiceTietFirstName.text.toString() else it } ?: ""
            if (!viewModel.isSaving) viewModel.isSaving = viewModel.clientData.value?.shortName != fieldValue
            viewModel.clientData.value = viewModel.clientData.value?.copy(shortName = fieldValue)
            val error = with(viewModel) {
                if (fieldValue.isNotEmpty() ) {
                    isNipValid = true
                    null
                } else {
                    isNipValid = false
                    application.applicationContext.getString(R.string.required_field_text)
                }
            }
            personalInvoiceTilFirstName.error = error
            personalInvoiceTilFirstName.isEndIconVisible = error == null && fieldValue.isNotEmpty()
        }
    }

    /**
     * A non-cancelable dialog ignores the back button and outside touches. setStyle has to be
     * called before onCreateDialog, which onAttach always precedes.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditInvoiceDataBinding.inflate(layoutInflater)
        // Progress updates are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        viewModel.loading.observe(viewLifecycleOwner, ForwardingObserver(ProgressObserver(this), 11))
        observeOnceForever(viewModel.clientData, ClientDataBinder(this))
        // The fetch runs in viewModelScope, so it continues across view recreation and is only
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.fetchData()
        }
        // Registration has to happen before the fragment reaches STARTED, and onCreateView runs
        // before that.
        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(2, this))

        // Every end icon starts hidden. The handlers and watchers only show an icon once a field
        // holds a valid value.
        binding!!.apply {
            editInvoiceDataRg.setOnCheckedChangeListener(InvoiceTypeListener(this@EditInvoiceDataFragment))

            editInvoiceDataIbClose.setOnClickListener(InvoiceClickListener(this@EditInvoiceDataFragment, 0))
            editInvoiceDataBtSave.setOnClickListener(InvoiceClickListener(this@EditInvoiceDataFragment, 1))

            companyInvoiceForm.apply {
                editInvoiceDataTilCompanyName.isEndIconVisible = false
                editInvoiceDataEtCompanyName.addTextChangedListener(InvoiceDataNameWatcher(this@EditInvoiceDataFragment, this))
                editInvoiceDataTilNip.isEndIconVisible = false
                editInvoiceDataEtNip.addTextChangedListener(InvoiceDataNipWatcher(this@EditInvoiceDataFragment, this))
                editInvoiceDataTilPostCode.isEndIconVisible = false
                // A separate flag for each form, so the company and personal post-code watchers
                // never share state.
                val postCodeState = Ref.BooleanRef()
                editInvoiceDataEtPostCode.addTextChangedListener(InvoiceDataPostCodeWatcher(postCodeState, this@EditInvoiceDataFragment, this))
                editInvoiceDataTilCity.isEndIconVisible = false
                // Assigning filters replaces any input filters declared in the layout, such as a
                // maxLength, with the single view-model filter.
                editInvoiceDataEtCity.filters = arrayOf(viewModel.clientProvider)
                editInvoiceDataEtCity.addTextChangedListener(InvoiceDataTownWatcher(this@EditInvoiceDataFragment, this))
                editInvoiceDataTilStreet.isEndIconVisible = false
                editInvoiceDataEtStreet.filters = arrayOf(viewModel.invoiceProvider)
                editInvoiceDataEtStreet.addTextChangedListener(StreetTextWatcher(this@EditInvoiceDataFragment, this))
                editInvoiceDataTilHouseNumber.isEndIconVisible = false
                editInvoiceDataEtHouseNumber.addTextChangedListener(LastNameTextWatcher(this@EditInvoiceDataFragment, this))
                editInvoiceDataTilFlatNumber.isEndIconVisible = false
                editInvoiceDataEtFlatNumber.filters = arrayOf(viewModel.invoiceProvider)
                editInvoiceDataEtFlatNumber.addTextChangedListener(ApartmentNumberTextWatcher(this@EditInvoiceDataFragment, this))
            }

            personalInvoiceForm.apply {
                personalInvoiceTilFirstName.isEndIconVisible = false
                personalInvoiceTietFirstName.addTextChangedListener(FieldChangeWatcherOne(this@EditInvoiceDataFragment))
                personalInvoiceTilSurename.isEndIconVisible = false
                personalInvoiceTietSurename.filters = arrayOf(viewModel.clientProvider)
                personalInvoiceTietSurename.addTextChangedListener(FieldChangeWatcherTwo(this@EditInvoiceDataFragment))
                personalInvoiceTilPostCode.isEndIconVisible = false
                val postCodeState = Ref.BooleanRef()
                // The personal post code gets its own flag, which is separate from the company
                // form's flag.
                personalInvoiceTietPostCode.addTextChangedListener(DateMaskTextWatcher(postCodeState, this@EditInvoiceDataFragment))
                personalInvoiceTilCity.isEndIconVisible = false
                personalInvoiceTietCity.filters = arrayOf(viewModel.clientProvider)
                personalInvoiceTietCity.addTextChangedListener(FieldChangeWatcherThree(this@EditInvoiceDataFragment))
                personalInvoiceTilStreet.isEndIconVisible = false
                personalInvoiceTietStreet.filters = arrayOf(viewModel.invoiceProvider)
                personalInvoiceTietStreet.addTextChangedListener(FieldChangeWatcherFour(this@EditInvoiceDataFragment))
                personalInvoiceTilHouseNumber.isEndIconVisible = false
                personalInvoiceTietHouseNumber.addTextChangedListener(FieldChangeWatcherFive(this@EditInvoiceDataFragment))
                personalInvoiceTilLocale.isEndIconVisible = false
                personalInvoiceTietLocale.addTextChangedListener(FieldChangeWatcherSix(this@EditInvoiceDataFragment))
            }

        }
        return binding!!.root
    }

    /**
     * Dropping the binding after super.onDestroyView releases the view hierarchy. Handlers that
     * run later fail on binding!! instead of touching stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }



    companion object {

        const val REQUEST_CODE = 0

    }



}
