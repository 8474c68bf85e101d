package app.ui.mydata

import app.logarchive.LogManager

/** Logs an error message under the given tag. */
internal fun LogManager.logError(message: String, tag: String?) = error(message, tag)
