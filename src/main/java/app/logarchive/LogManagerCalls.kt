package app.logarchive

/**
 * Kotlin callers name the arguments of recordError (tag = ..., throwable = ...), which a Java
 * method does not allow; this passes them on to [LogManager.recordError].
 */
fun LogManager.recordError(tag: String, throwable: Throwable?) {
    recordError(tag, throwable)
}

/** Records the error under [tag] in the crash reports, like [LogManager.recordError]. */
fun LogManager.logError(tag: String, throwable: Throwable? = null) {
    recordError(tag, throwable)
}

/** Records [throwable] under [tag] with the given keys, like [LogManager.recordException]. */
fun LogManager.logError(throwable: Throwable, tag: String, keys: Map<String, String>) {
    recordException(throwable, tag, keys)
}
