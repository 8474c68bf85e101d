package app.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.cico.gps.GpsPermissionDeniedCicoFragment
import app.cico.gps.onLocationPermissionResult
import planner.ui.SearchFragment
import planner.ui.onPlaceChosen
import wallet.charge.WalletChargeFragment2
import pl.fenteto.spo.mob.mod_permissions.ui.desc_permission.DescPermissionActivity
import androidx.lifecycle.viewModelScope
import app.cardsui.CardsFragment
import app.carrier.CarrierCardDetailsFragment
import app.ui.mydata.EditInvoiceDataFragment
import app.ui.mydata.EditPersonalDataFragment
import app.ui.mydata.EditPhoneNumberFragment
import app.ui.mydata.PhoneNumberUpdateJob
import app.ui.mydata.InvoiceType
import app.ui.mydata.StopSelection
import app.ui.mydata.UpdateClientDataSuspend
import app.ui.mydata.UpdateUserBillingData
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R

/**
 * The result callbacks that screens register for their system dialogs and launched activities
 * (registerForActivityResult) and for fragment results (setFragmentResultListener): [id] names the
 * screen's case, [target] is the screen. Each case does what its screen does with the answer.
 */
class PermissionResultHandler<O>(private val id: Int, private val target: Any) :
    ActivityResultCallback<O>, FragmentResultListener {

    override fun onActivityResult(result: O) {
        when (id) {
            // The permission description screens (camera, location, storage): once the system
            // dialog has been answered, granted or not, the description is done and the host shows
            // the next queued permission, as ClickDispatcher does when the permission was already
            // granted.
            11, 12, 13 -> {
                val fragment = target as Fragment
                (fragment.activity as DescPermissionActivity).showFragment(fragment)
            }

            // GPS check-in, location permission denied screen: the location permission dialog's
            // answer (permission -> granted).
            20 -> @Suppress("UNCHECKED_CAST")
            (target as GpsPermissionDeniedCicoFragment).onLocationPermissionResult(result as Map<String, Boolean>)

            // The planner's search sheet: the place picked on the map in the place chooser.
            23 -> (target as SearchFragment).onPlaceChosen(result as ActivityResult)

            // The carrier card details: the PIN asked for before deleting (or locking) the carrier.
            1 -> if (isPinVerified(result)) (target as CarrierCardDetailsFragment).onPinVerified()

            // The invoice data form: the PIN screen (VerifyPinActivity) confirmed the user. The form
            // is saved for the invoice type whose radio button is checked: a stored record is
            // cancelled first and the form stored as the new one, otherwise it is stored at once.
            2 -> if (isPinVerified(result)) {
                val fragment = target as EditInvoiceDataFragment
                val model = fragment.viewModel
                val selection = if (fragment.binding?.editInvoiceDataRg?.checkedRadioButtonId == R.id.invoice_rb_company)
                    InvoiceType.COMPANY.ordinal else InvoiceType.INDIVIDUAL.ordinal
                model.loading.value = true
                model.viewModelScope.launch {
                    if (model.clientData.value?.dataForInvoiceId != null) {
                        UpdateUserBillingData(model, selection)()
                    } else {
                        StopSelection(selection, model)()
                    }
                }
            }

            // The personal data form: once the PIN is confirmed the edited names are sent; the
            // outcome comes back through the view model's result.
            3 -> if (isPinVerified(result)) {
                val model = (target as EditPersonalDataFragment).viewModel
                model.viewModelScope.launch {
                    UpdateClientDataSuspend(model, model.userManager.getClientAccountId())
                }
            }

            // The phone number form: once the PIN is confirmed the number (with its country code)
            // is stored as the client's mobile contact, for the signed-in account as the personal
            // data update sends it; when it is stored the form tells its host and closes.
            4 -> if (isPinVerified(result)) {
                val fragment = target as EditPhoneNumberFragment
                val model = fragment.viewModel
                val clientId = model.userManager.getClientAccountId() ?: -1
                model.viewModelScope.launch {
                    PhoneNumberUpdateJob(model, "Mobile", clientId) {
                        fragment.onDismissCallback.invoke(fragment)
                        fragment.dismiss()
                    }.run()
                }
            }

            // The payment cards list: it asks for the cards again each time it is started, which
            // happens when the launched screen returns, so the result itself needs no handling.
            14 -> target as CardsFragment

            else -> throw IllegalStateException("No activity result case $id for ${target.javaClass.name}")
        }
    }

    /** The PIN screen answered RESULT_OK with ACTION_VERIFIED set: the user gave the right PIN. */
    private fun isPinVerified(result: O): Boolean {
        val activityResult = result as? ActivityResult ?: return false
        return activityResult.resultCode == Activity.RESULT_OK &&
            activityResult.data?.getBooleanExtra("ACTION_VERIFIED", false) == true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (id) {
            // The line chooser: the chosen line ("data_value_key", "data_label_key",
            // "data_stop_id_key") goes back to the screen that opened it (the sale's BuyFragment
            // reads those extras), and the chooser closes.
            15 -> {
                val activity = target as Activity
                activity.setResult(Activity.RESULT_OK, Intent().putExtras(result))
                activity.finish()
            }

            // The wallet charge sheet: its charge screen sends the balance after the charge
            // ("charge_wallet_new_balance_key", sent on success and failure alike). The opener
            // gets the balance and whether the charge raised it, and the sheet closes.
            19 -> {
                val sheet = target as WalletChargeFragment2
                val before = sheet.currentBalance ?: WalletChargeFragment2.DEFAULT_STATE
                val newBalance = result.get("charge_wallet_new_balance_key") as? Int ?: before
                sheet.onFinish.invoke(newBalance, newBalance > before)
                sheet.dismiss()
            }

            else -> throw IllegalStateException("No fragment result case $id ($requestKey) for ${target.javaClass.name}")
        }
    }
}
