/*
 * Waits one second, then asks the view model to authorize with biometrics.
 */
package splash

import kotlinx.coroutines.delay
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel

class SetBiometricMessageAction(
	private val viewModel: SplashViewModel
) {

	suspend operator fun invoke() {
		delay(1000)
		viewModel.authorizeWithBiometric()
	}
}
