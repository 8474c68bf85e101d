/*
 * Logs a failure tagged with the view model's class and getOrdersActionOnMAVersion, then runs the
 * supplied suspending block.
 */
package splash

import app.events.ErrorUtils
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel

class CheckUpdateErrorHandler(
	private val viewModel: SplashViewModel,
	private val block: suspend () -> Unit
) {
	suspend fun handleError(e: Throwable) {
		viewModel.logRepository.logError(
			ErrorUtils.createTag(type = viewModel.javaClass.simpleName, function = "getOrdersActionOnMAVersion"),
			e
		)
		block.invoke()
	}
}
