package util

import app.events.ErrorUtils

/** Builds the text the invoice tasks log a failure under. */
object MessageBuilder {
    /** [prefix] followed by "ClassName.method", the same text as ErrorUtils.buildMessage. */
    fun build(prefix: String, className: String, methodName: String): String =
        ErrorUtils.buildMessage(prefix, className, methodName)
}
