package app.logarchive

/**
 * Logs [message] as an error and reports [throwable] to the crash reports under the same text;
 * the form the flow `catch` blocks use.
 */
fun LogManager.error(message: String, throwable: Throwable?) {
    error(message, null as String?)
    if (throwable != null) recordError(message, throwable)
}

/** Logs [message] with the stack trace of [throwable] under the default tag. */
fun LogManager.logException(message: String, throwable: Throwable) {
    logException(message, null, throwable)
}

/**
 * Writes [message] at warning level under [tag] to logcat and the log file, the way the debug and
 * error levels do. The manager has no warning level of its own, so the entry is written here.
 */
fun LogManager.warn(message: String, tag: String?) {
    val tagToUse = tag ?: "LogManager"
    android.util.Log.w(tagToUse, message)
    util.log.FileLogger.LogFileWriter.rotateLogFiles()
    util.log.FileLogger.LogFileWriter.writeEntry("WARN", tagToUse, message)
}

/** Logs [message] at info level under [tag] (the default tag when null). */
fun LogManager.log(message: String, tag: String?) {
    info(message, tag)
}

/** The warning level under its longer name; see [warn]. */
fun LogManager.warning(message: String, tag: String?) {
    warn(message, tag)
}
