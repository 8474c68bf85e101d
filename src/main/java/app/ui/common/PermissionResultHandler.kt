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

            else -> throw IllegalStateException("No activity result case $id for ${target.javaClass.name}")
        }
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
