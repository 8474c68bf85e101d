package app.ui3

import app.logarchive.LogManager

/** Logs [exc] with [msg] under the default tag, as [LogManager.logException] does with a tag. */
fun LogManager.logException(msg: String, exc: Throwable) = logException(msg, null, exc)
