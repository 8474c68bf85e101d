/*
 * Reports a failed account personalisation: closes any open loading sheet, shows a failure dialog
 * with the info numbers from the repository, and finishes the activity once that dialog hides.
 */
package pl.fenteto.innompa.module.core.ui.personalize_account

import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import pl.fenteto.innompa.m2go.R

suspend fun createPersonalizedAccountCoroutine(activity: PersonalizeAccountActivity) {
    activity.loadingSheet?.dismiss()

    val title = activity.getString(R.string.account_personalize_error_title)
    val description = activity.getString(R.string.account_personalize_error_desc)

    activity.viewModel.mmmRepository.getInfoNumbers().let { infoNumbersList ->
        CymeRenFragment.create(
            title = title,
            description = description,
            state = ProgressState.FAIL,
            autoDismissTimeMillis = 5_000,
            infoNumbersList = infoNumbersList,
        ).apply {
            show(activity.supportFragmentManager, "BottomDialogFragmentTag")
            // The activity ends only when the dialog hides, not when it is shown, so the error
            // stays readable first.
            onHideCallback = { activity.finish() }
        }
    }
}
