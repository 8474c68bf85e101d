/*
 * Passes the step number to appSettings.syncDiscounts, giving the account step coroutine as its
 * block.
 */
package splash

import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel

internal suspend fun SplashViewModel.prepareConfigurationCoroutine(invokeSafeStep: Int) {
    appSettings.syncDiscounts(invokeSafeStep) {
        accountStepCoroutine()
    }
}
