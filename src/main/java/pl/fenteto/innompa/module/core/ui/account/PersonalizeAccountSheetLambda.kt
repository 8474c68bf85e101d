/*
 * Reacts to the current personalization state once per call. An error state shows a failure bottom
 * sheet with help phone numbers from the repository. The personalize state starts the
 * personalization activity, telling it whether the user is anonymous.
 */
package pl.fenteto.innompa.module.core.ui.account

import consents.PersonalizeAccountActivityArgs
import app.model2.ConsumableValue
import app.base2.ActivityIntentSource
import pl.fenteto.innompa.m2go.R
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState

/**
 * Handles the personalization result: shows an error bottom sheet
 * or opens the account personalization screen.
 */
internal class PersonalizeAccountSheetLambda(
    private val stateFlow: ConsumableValue<AccountViewModel.PersonalizationState>,
    private val activity: AccountActivity,
) {
    /**
     * Only ERROR_PERSONALIZATION and DO_PERSONALIZATION react. Every other state, null included, does nothing.
     */
    suspend operator fun invoke() {
        // The value is read once, so the branch follows the state current at the moment of the
        // call.
        when (stateFlow.value) {
            AccountViewModel.PersonalizationState.ERROR_PERSONALIZATION -> {
                val state = ProgressState.FAIL
                val title = activity.getString(R.string.account_personalize_error_title)
                val desc = activity.getString(R.string.account_personalize_error_desc)
                // The numbers are passed as showHelp, so the error sheet can offer help contacts
                // next to the message.
                val phoneNumbers = activity.viewModel.mmmRepository.getInfoNumbers()

                val sheet = CymeRenFragment.newInstance(
                    title = title,
                    desc = desc,
                    state = state,
                    hideDelay = 5000L,
                    showHelp = phoneNumbers
                )

                sheet.show(activity.supportFragmentManager, "BottomCymeRen")
            }
            AccountViewModel.PersonalizationState.DO_PERSONALIZATION -> {
                val isAnonymous = activity.viewModel.userManager.isAnonymous()
                // The anonymous flag is read at the moment of the call and sent along with the
                // fixed first argument 1.
                ActivityIntentSource.ActivityStarter.start(PersonalizeAccountActivityArgs(1, isAnonymous), activity)
            }
            else -> Unit
        }
    }
}
