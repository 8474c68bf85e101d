/*
 * Inner account step that just calls the view model's prepareConfiguration.
 */
package splash

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel

internal suspend fun SplashViewModel.accountStepInnerCoroutine() = prepareConfiguration()
