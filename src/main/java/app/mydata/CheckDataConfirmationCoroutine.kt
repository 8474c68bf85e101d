/*
 * Reads the confirmation flow's first value once and sets the my-data status text, icon and
 * warning rows to match.
 */
package app.mydata

import android.view.View
import kotlinx.coroutines.flow.first
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity

internal suspend fun checkDataConfirmationCoroutine(activity: MyDataActivity) {
    val b = activity.binding
    val activity1 = activity
    activity1.run {
        val g = viewModel.userDataRepository.isUserDataConfirmed()
        val b1 = g.first()
        // A null value is treated the same as not confirmed.
        if (b1 == true) {
            b.statusText.setText(getText(R.string.my_data_confirmed))
            b.statusImage.setImageResource(R.drawable.ic_confirmed)
            b.myDataLlWarning.visibility = View.GONE
        } else {
            b.statusText.setText(getText(R.string.my_data_not_confirmed))
            b.statusImage.setImageResource(R.drawable.ic_warning)
            b.myDataLlWarning.visibility = View.VISIBLE
            // Even when the data is unconfirmed, a confirmed client hides both the warning and the
            // confirmed rows. This overrides the VISIBLE set just above.
            if (viewModel.userManager.isClientConfirmed()) {
                b.myDataLlWarning.visibility = View.GONE
                b.myDataLlConfirmed.visibility = View.GONE
            }
        }
    }
}
