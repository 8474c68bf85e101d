/*
 * Reads the identifier state once from the view model and routes the user from it. A blocked or
 * locked identifier starts its own activity, while an open one must pass authorization before
 * section 9 of MyAccountActivity opens.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import app.zalnotix.ZalnoTixActivityArgs
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import app.base2.ActivityIntentSource
import app.ui.lockedapp.LockedAppActivityArgs
import pl.fenteto.module.network.repository.IdentificationState

internal class AgreementsIdentifierStateCheck(
    private val activity: MyAccountActivity
) {

    internal suspend fun check() {
        // A null flow means there is nothing to check, so the method returns without navigating.
        val flow = activity.viewModel.checkIsIdentifierIsBlocked() ?: return
        val identifierState = flow.catch {
            activity.viewModel.logError("viewModel.checkIsIdentifierIsBlocked catch error")
        }.firstOrNull() ?: return

        // A state that matches none of the three branches leaves the screen unchanged.
        when {
            identifierState == IdentificationState.Blocked -> {
                ActivityIntentSource.start(ZalnoTixActivityArgs(0), activity)
            }
            identifierState == IdentificationState.Locked -> {
                ActivityIntentSource.start(LockedAppActivityArgs(0, 3), activity)
            }
            identifierState == IdentificationState.Open -> {
                activity.requireAuthorization(true) { activity.openSection(9, activity) }
            }
        }
    }
}
