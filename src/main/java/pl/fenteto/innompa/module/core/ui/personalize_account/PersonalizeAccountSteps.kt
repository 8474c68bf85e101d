package pl.fenteto.innompa.module.core.ui.personalize_account

import android.app.Activity
import androidx.fragment.app.Fragment
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterTaskAdapter
import app.model2.ActionMessage
import app.pinpad.PinPadFragment

/**
 * Runs [createPersonalizedAccountCoroutine] for the activity: the loading sheet goes and the
 * failure sheet shows, whose hiding finishes the activity.
 */
class CreatePersonalizedAccountCoroutine(private val activity: PersonalizeAccountActivity) {
    suspend fun run() = createPersonalizedAccountCoroutine(activity)
}

/** After a wrong PIN the sheet hides and the pad starts again from the first entry. */
class IncorrectPinHideAction(private val activity: PersonalizeAccountActivity) : () -> Unit {
    override fun invoke() = activity.showStep(2)
}

/** The PIN could not be checked: the pad is shown again so the user can retry. */
class PinNetworkErrorHideAction(private val activity: PersonalizeAccountActivity) : () -> Unit {
    override fun invoke() = activity.showStep(2)
}

/** The account already exists: hiding the sheet steps back as the back button does. */
class PersonalizeAccountBackHandler(private val activity: PersonalizeAccountActivity) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}

/** The personalised data was confirmed: the screen closes with success. */
class PersonalizeAccountCloseHandler(private val activity: PersonalizeAccountActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/**
 * The account is personalised but its data still waits for confirmation: the screen closes with
 * success all the same.
 */
class PersonalizeAccountDismissHandler(private val activity: PersonalizeAccountActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** The step the next button leads to; [action] moves the hosting activity there. */
class PersonalizeStage(val step: Int) {
    fun action(fragment: Fragment) {
        (fragment.requireActivity() as PersonalizeAccountActivity).showStep(step)
    }
}

/** From the fill-data form the next button leads to the PIN step (skipped once a PIN is set). */
fun PersonalizeAccountActivity.getNextStage(): PersonalizeStage = PersonalizeStage(2)

/** Runs [action] when the next button is clicked. */
fun PersonalizeAccountActivity.onClickDispatcher(action: () -> Unit) =
    setNextClickListener { action() }

/** The enum constant an action message carries. */
val <T : Enum<T>> ActionMessage<T>.content: T get() = action

/** Cancel button of the dialog. */
var BottomDialogFragment.onCancel: PresenterTaskAdapter?
    get() = taskListener as? PresenterTaskAdapter
    set(value) {
        taskListener = value
    }

/** Returns the pad to the given step of its flow (1 enters a new PIN). */
fun PinPadFragment.backToStep(step: Int) = handleResult(step)

/** Name field of the fill-data form; the form's view must exist. */
val ui.binding2.FormScreenBinding?.etName: com.google.android.material.textfield.TextInputEditText
    get() = this!!.fillDataEtName

/** Surname field of the fill-data form. */
val ui.binding2.FormScreenBinding?.etLastName: com.google.android.material.textfield.TextInputEditText
    get() = this!!.fillDataEtSurname

/** PESEL (document number) field of the fill-data form. */
val ui.binding2.FormScreenBinding?.etDocumentNumber: com.google.android.material.textfield.TextInputEditText
    get() = this!!.fillDataEtPesel

/** Importing an account of the old ticket system is offered (show.feature.oldskup.import). */
val app.feature.FeatureFlags.isMigrationRequired: Boolean get() = oldskupImportEnabled
