package logging

import app.logarchive.LogManager

/** Logs [throwable] after [message] under [tag], as logThrowable does. */
fun logError(message: String, throwable: Throwable, logRepository: LogManager, tag: String?) {
    logThrowable(message, throwable, logRepository, tag)
}
