package app.logging

import app.logarchive.LogManager

// The log calls of the account, data and consent screens: a message with the class name as its
// tag, optionally with the error that was caught.

/** Writes [message] and the caught [throwable] to the error log and records it for crash reports. */
fun LogManager.logError(message: String, tag: String?, throwable: Throwable?) {
    if (throwable == null) {
        error(message, tag)
        return
    }
    error(message + throwable, tag)
    recordException(throwable, tag ?: message, emptyMap())
}

/** Writes [msg] to the info log under [tag]. */
fun LogManager.log(msg: String, tag: String? = null) {
    info(msg, tag)
}

/** Logs the error caught by a flow's catch: the message followed by the error. */
fun logThrowable(message: String, throwable: Throwable, logRepository: LogManager, tag: String?) {
    logRepository.logError(message, tag, throwable)
}

/** Same as [logThrowable], under the name the coroutines of the account screens use. */
fun logError(message: String, throwable: Throwable, logRepository: LogManager, tag: String?) {
    logThrowable(message, throwable, logRepository, tag)
}
