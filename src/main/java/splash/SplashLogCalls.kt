package splash

import app.logarchive.LogManager
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel

// Log call forms the splash start-up steps use.

/** Logs [throwable] at error level under [tag], with its message (or the tag when it has none). */
internal fun LogManager.logError(tag: String, throwable: Throwable) =
    logException(throwable.message ?: tag, tag, throwable)

/** Logs [msg] at info level under [tag] (the log's default tag when null). */
internal fun LogManager.logMessage(msg: String, tag: String?) = info(msg, tag)

/** The tag the start-up steps log under: the view model's class name. */
internal val SplashViewModel.tag: String
    get() = javaClass.simpleName

/** Starts the biometric authorization (the splash's PIN/biometric prompt flow). */
internal suspend fun SplashViewModel.authorizeWithBiometric() = useBiometric()
