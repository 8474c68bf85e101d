package pl.fenteto.innompa.module.core.ui.my_data

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterActionAdapter
import app.bottomdialog.PresenterTaskAdapter
import app.instance.UserManager
import app.ui.mydata.EditPersonalDataFragment
import app.ui.mydata.EditPhoneNumberFragment
import billing.UserBilling
import java.util.WeakHashMap

/*
 * The names the my-data screen uses for the dialogs, billing fields and account state it reads.
 */

/** Runs [action] when the dialog's cancel button is clicked. */
fun BottomDialogFragment.setOnCancelClick(action: () -> Unit) {
    taskListener = PresenterTaskAdapter(action)
}

/** Runs [action] when the dialog's OK button is clicked. */
fun BottomDialogFragment.setOnOkClick(action: () -> Unit) {
    listener = PresenterActionAdapter(action)
}

/** Runs when the phone editor is dismissed. */
var EditPhoneNumberFragment.onDismiss: () -> Unit
    get() = { onDismissCallback.invoke(this) }
    set(value) {
        onDismissCallback = { value() }
    }

private val personalDataDismissActions = WeakHashMap<Fragment, () -> Unit>()

/**
 * Runs when the personal-data editor is dismissed: when the dialog fragment is destroyed other
 * than for a configuration change.
 */
var EditPersonalDataFragment.onDismiss: () -> Unit
    get() = personalDataDismissActions[this] ?: {}
    set(value) {
        val first = personalDataDismissActions.put(this, value) == null
        if (first) {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && activity?.isChangingConfigurations != true) {
                    personalDataDismissActions.remove(this)?.invoke()
                }
            })
        }
    }

/** Postal code of the personal billing address. */
val UserBilling.personalPostalCode: String get() = personalPostcode.orEmpty()

/** Flat number of the personal billing address. */
val UserBilling.personalFlatNumber: String get() = personalApartmentNumber.orEmpty()

/** Postal code of the company billing address. */
val UserBilling.companyPostalCode: String get() = companyPostcode.orEmpty()

/** Flat number of the company billing address. */
val UserBilling.companyFlatNumber: String get() = companyApartmentNumber.orEmpty()

/**
 * What the account lets the my-data screen show: an anonymous account keeps no personal data,
 * phone or billing ([isSaving] hides those rows), and only a personalised account may change its
 * photo and billing data ([isEditable]).
 */
class MyDataSettings(private val userManager: UserManager) {
    fun isSaving(): Boolean = userManager.isAnonymous()
    fun isEditable(): Boolean = userManager.isPersonalizedAccountActive()
}

/** The account state of the screen's user. */
val MyDataViewModel.settings: MyDataSettings get() = MyDataSettings(userManager)
