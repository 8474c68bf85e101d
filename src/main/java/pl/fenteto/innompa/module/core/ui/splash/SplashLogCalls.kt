package pl.fenteto.innompa.module.core.ui.splash

import app.logarchive.LogManager

// Log call forms SplashViewModel uses; a missing tag is the log's default tag.

internal fun LogManager.logException(msg: String, exc: Throwable?) = logException(msg, null, exc)

/** A failed step that startup recovers from: logged with its cause under [tag]. */
internal fun LogManager.logWarning(tag: String, throwable: Throwable?) =
    logException(throwable?.message ?: tag, tag, throwable)
