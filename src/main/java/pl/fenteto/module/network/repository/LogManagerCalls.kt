package pl.fenteto.module.network.repository

import app.logarchive.LogManager

/*
 * The repositories of this package log through LogManager under these names. Each goes to the
 * LogManager member that does that kind of logging: a failure with its Throwable is recorded as
 * an error report, a message is written to the log file at the level its name gives.
 */

/** Records throwable as an error report under tag. */
fun LogManager.logError(tag: String, throwable: Throwable) = recordError(tag, throwable)

/** Writes msg at error level under tag (the default tag when null). */
fun LogManager.recordErrorMessage(msg: String, tag: String?) = error(msg, tag)

/** Writes msg and the stack trace of exception under the default tag. */
fun LogManager.logException(msg: String, exception: Throwable) = logException(msg, null, exception)

/** Writes msg at info level under tag (the default tag when null). */
fun LogManager.logMessage(msg: String, tag: String?) = info(msg, tag)

/** Writes msg at info level under tag (the default tag when null). */
fun LogManager.logInfo(msg: String, tag: String?) = info(msg, tag)

/** Records exception under message, with params as its report keys. */
fun LogManager.recordException(exception: Throwable, message: String, params: Map<String, String>) =
    recordException(exception, message, params)
