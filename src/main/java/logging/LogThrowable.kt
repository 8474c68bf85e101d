package logging

import app.logarchive.LogManager

/** Logs [throwable] with [message] before its own message, under [tag], as an exception. */
fun logThrowable(message: String, throwable: Throwable, logRepository: LogManager, tag: String?) {
    logRepository.logException(message + (throwable.message ?: ""), tag, throwable)
}
