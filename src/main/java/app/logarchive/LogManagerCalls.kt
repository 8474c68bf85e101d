package app.logarchive

/**
 * Kotlin callers name the arguments of recordError (tag = ..., throwable = ...), which a Java
 * method does not allow; this passes them on to [LogManager.recordError].
 */
fun LogManager.recordError(tag: String, throwable: Throwable?) {
    recordError(tag, throwable)
}

/**
 * Records the error under [tag] in the crash reports, like [LogManager.recordError]. Without a
 * [throwable] (the one-argument form) [tag] is the message, logged as an error like
 * [LogManager.error]: the crash reports take no error without its exception.
 */
fun LogManager.logError(tag: String, throwable: Throwable? = null) {
    if (throwable == null) error(tag, null) else recordError(tag, throwable)
}

/** Records [throwable] under [tag] with the given keys, like [LogManager.recordException]. */
fun LogManager.logError(throwable: Throwable, tag: String, keys: Map<String, String>) {
    recordException(throwable, tag, keys)
}

/** Logs [msg] at info level under [tag], like [LogManager.info]. */
fun LogManager.logInfo(msg: String, tag: String?) {
    info(msg, tag)
}

/**
 * Logs [message] as an error; a known [deviceId] is added to the text so the report can be tied
 * to the device.
 */
fun LogManager.logError(message: String, deviceId: String?) {
    error(if (deviceId == null) message else "$message (deviceId: $deviceId)", null)
}
