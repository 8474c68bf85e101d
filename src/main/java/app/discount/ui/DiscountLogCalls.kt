package app.discount.ui

import app.logarchive.LogManager

/**
 * The discount screens log a failure with its Throwable; LogManager.error takes only a tag, so
 * the failure goes to the crash reports under [msg], as [LogManager.recordError] does.
 */
fun LogManager.error(msg: String, throwable: Throwable) = recordError(msg, throwable)
