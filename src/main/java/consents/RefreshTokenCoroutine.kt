/*
 * Waits one second without blocking, then calls assignAppMode on the given view model.
 */
package consents

import kotlinx.coroutines.delay
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel

suspend fun PersonalizeAccountViewModel.RefreshTokenCoroutine(viewModel: PersonalizeAccountViewModel) {
    delay(1000L)
    viewModel.assignAppMode()
}
