/*
 * Handles a failed user-data update by logging the throwable, then invoking the supplied
 * prepareConfiguration callback.
 */
package splash

import app.events.ErrorUtils
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel

private suspend fun SplashViewModel.updateUserDataErrorCoroutine(
    error: Throwable,
    prepareConfiguration: suspend () -> Unit,
) {
    // The log tag uses the runtime class's simple name and a fixed function name.
    logRepository.logError(
        tag = ErrorUtils.buildTag(
            String(),
            sourceClassName = this@updateUserDataErrorCoroutine.javaClass.simpleName,
            functionName = "getClientAccountData",
        ),
        throwable = error,
    )
    // Runs after logging, so preparation still happens despite the error.
    prepareConfiguration()
}
