/*
 * Private suspend helper that delegates straight to the view model's prepareConfiguration.
 */
package splash

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel

private suspend fun SplashViewModel.clientAccountIdCoroutine() = prepareConfiguration()
