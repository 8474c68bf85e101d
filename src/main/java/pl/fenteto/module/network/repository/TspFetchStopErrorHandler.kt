/*
 * Logs a fetchStop failure through the repository's logger, with a message built from the runtime
 * class name.
 */
package pl.fenteto.module.network.repository

import app.events.ErrorUtils

internal fun TSPRepository.logFetchStopError(e: Throwable) =
    logRepository.logError(
        ErrorUtils.buildMessage(
            "",
            this::class.java.simpleName,
            "fetchStop"
        ), e
    )
