/*
 * Wraps the inner account step in the view model's updateUserData block.
 */
package splash

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel

internal suspend fun SplashViewModel.accountStepCoroutine() = updateUserData {
    accountStepInnerCoroutine()
}
