package app.ui3

import android.content.Context
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterAction
import app.bottomdialog.PresenterActionAdapter
import app.bottomdialog.PresenterTask
import app.bottomdialog.PresenterTaskAdapter
import app.repository.PhoneCountryFormatter
import app.resources.StringResources
import app.user.User
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.fragments.account.FillDataFragmentViewModel
import pl.fenteto.innompa.module.core.ui.fragments.account.PhotoFragmentViewModel

/* The personalisation form's names for the fields of User. */

/** First name. */
var User.name: String?
    get() = firstName
    set(value) {
        firstName = value
    }

/** Last name. */
var User.surname: String?
    get() = lastName
    set(value) {
        lastName = value
    }

/** PESEL, or the document id of a foreign national. */
var User.documentNumber: String?
    get() = pesel
    set(value) {
        pesel = value
    }

/** The id the client is known by: the PESEL. */
val User.clientId: String? get() = pesel

/** Calling code of the phone number ("+48"). */
var User.callingCode: String?
    get() = countryCode
    set(value) {
        countryCode = value
    }

/** Data came from the old system; sent as the identity-confirmed flag. */
var User.dataUpdated: Boolean
    get() = identityConfirmed
    set(value) {
        identityConfirmed = value
    }

/** The data the form collects. */
val FillDataFragmentViewModel.user: User get() = personalData

/** The application, for strings. */
val FillDataFragmentViewModel.context: Context get() = application

var FillDataFragmentViewModel.nameValid: Boolean
    get() = firstNameValid
    set(value) {
        firstNameValid = value
    }

var FillDataFragmentViewModel.surnameValid: Boolean
    get() = lastNameValid
    set(value) {
        lastNameValid = value
    }

/** The chosen photo, Base64-encoded JPEG. */
val PhotoFragmentViewModel.photoUrl: String? get() = photoBase64

/** Strings of the formatter. */
val PhoneCountryFormatter.context: StringResources get() = stringResources

/** The calling codes of R.array.CountryCodes ("48,PL" gives "+48"), in the order listed. */
val PhoneCountryFormatter.callingCodes: List<String>
    get() = arrayResources.context.resources.getStringArray(R.array.CountryCodes)
        .map { "+" + it.split(",")[0] }

/** OK button of the dialog. */
var BottomDialogFragment.actionAdapter: PresenterAction?
    get() = listener
    set(value) {
        listener = value
    }

/** Cancel button of the dialog. */
var BottomDialogFragment.taskAdapter: PresenterTask?
    get() = taskListener
    set(value) {
        taskListener = value
    }

/** Runs when the dialog's first (OK) button is clicked. */
var BottomDialogFragment.onFirstButtonClick: () -> Unit
    get() = { listener?.execute() }
    set(value) {
        listener = PresenterActionAdapter(value)
    }

/** Runs when the dialog's second (cancel) button is clicked. */
var BottomDialogFragment.onSecondButtonClick: () -> Unit
    get() = { taskListener?.execute() }
    set(value) {
        taskListener = PresenterTaskAdapter(value)
    }

/** Cancel button of the dialog, under the name the photo step uses. */
var BottomDialogFragment.task: PresenterTask?
    get() = taskListener
    set(value) {
        taskListener = value
    }

/** [BottomDialogFragment.Companion.newInstance] with the argument names the photo step uses. */
fun BottomDialogFragment.Companion.newInstance(
    mode: BottomDialogFragment.Mode,
    title: String?,
    message: String?,
    okLabel: String?,
    cancelLabel: String?,
    style: BottomDialogFragment.Style,
): BottomDialogFragment = newInstance(mode, title, message, okLabel, cancelLabel, style, null, true)

/** Cancel on the edit-data warning of the photo step: only the warning closes. */
class DismissBottomDialogAction(private val fragment: PhotoFragment) : () -> Unit {
    override fun invoke() {
        fragment.bottomDialogFragment.dismiss()
    }
}

/**
 * OK on the edit-data warning of the photo step: the imported data no longer counts as loaded
 * (so it is not sent as confirmed), the warning closes and the photo dialog opens.
 */
class ResetAnonymousFlagAction(
    private val dialog: BottomDialogFragment,
    private val fragment: PhotoFragment,
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity() as pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity
        activity.dataLoaded = false
        activity.viewModel.dataLoaded = false
        dialog.dismiss()
        fragment.photoDialogFragment.show(fragment.parentFragmentManager, "PhotoDialogFragment")
    }
}

/** The calling-code field of the form ("<flag> +48"). */
val ui.binding2.FormScreenBinding.phoneInput: com.google.android.material.textfield.TextInputEditText
    get() = fillDataEtCountryCode

/** Runs with the calling code the user picks. */
var countrycode.CountryCodePickerFragment.onItemSelected: (String) -> Unit
    get() = { onCountrySelected.invoke(it) }
    set(value) {
        onCountrySelected = { value(it) }
    }
