/*
 * Reads the first value of the view model's stopInfoSheetState and removes the current stop info
 * sheet. It then puts the activity's stopInfoFragment back into the main_fl_stop_info container
 * through a fragment transaction.
 */
package app.mainui

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.first
import pl.fenteto.innompa.module.core.ui.main.MainActivity
import pl.fenteto.innompa.m2go.R

data class StopInfoSheetUpdate(val mainUi: MainActivity) {
    suspend operator fun invoke() {
        // first() suspends until the flow emits, and a null value counts as false.
        val shouldRemoveSheet: Boolean? = mainUi.viewModel.stopInfoSheetState.first()
        // Both outcomes run the same steps
        if (shouldRemoveSheet ?: false) {
            mainUi.remove_stop_info_sheet()
            mainUi.stopInfoFragment.let { stopInfoSheetFragment ->
                if (stopInfoSheetFragment != null && mainUi.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    mainUi.supportFragmentManager.beginTransaction().e(R.id.main_fl_stop_info, stopInfoSheetFragment, null).apply { p = true }.g()
                }
            }
        } else {
            mainUi.remove_stop_info_sheet()
            mainUi.stopInfoFragment.let { stopInfoSheetFragment ->
                if (stopInfoSheetFragment != null && mainUi.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    mainUi.supportFragmentManager.beginTransaction().e(R.id.main_fl_stop_info, stopInfoSheetFragment, null).apply { p = true }.g()
                }
            }
        }
    }
}
