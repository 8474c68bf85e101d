/*
 * Shows a CymeRenFragment in its FAIL state with the personalize error title and description and
 * the repository's info numbers.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import pl.fenteto.innompa.m2go.R
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState

internal class CymeRenLoader(
    private val activity: MyAccountActivity
) {

    internal suspend fun load() {
        val titleText = activity.getString(R.string.account_personalize_error_title)
        val descText = activity.getString(R.string.account_personalize_error_desc)
        val state = ProgressState.FAIL
        // This is passed as delayToCloseMs, so 5000 ms is five seconds.
        val delay = 5000L
        val infoList = activity.viewModel.repository.getInfoNumbers()
        val fragment = CymeRenFragment.newInstance(
            title = titleText,
            subtitle = descText,
            state = state,
            delayToCloseMs = delay,
            infoNumbers = infoList
        )
        // The tag "BottomCymeRen" lets the support fragment manager find this instance later.
        fragment.show(activity.supportFragmentManager, "BottomCymeRen")
    }
}
