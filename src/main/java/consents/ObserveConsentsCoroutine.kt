/*
 * Builds a failure bottom sheet with the account-personalisation error texts, a FAIL progress
 * state, a 5000 ms duration and info numbers from the view model's repository, then shows it from
 * the activity.
 */
package consents

import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState

suspend fun PersonalizeAccountActivity.observeConsents() {
    val cymeRenFragment =
        CymeRenFragment.CymeRenFactory.newInstance(
            title = getString(R.string.account_personalize_error_title),
            desc = getString(R.string.account_personalize_error_desc),
            progressState = ProgressState.FAIL,
            duration = 5000L,
            infoNumbers = viewModel.mmmRepository.getInfoNumbers()
        )

    // The tag names this sheet within the activity's supportFragmentManager.
    cymeRenFragment.tryShow(
        supportFragmentManager,
        "BottomCymeRen"
    )
}
