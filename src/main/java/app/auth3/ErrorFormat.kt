package app.auth3

/**
 * Shapes the error messages that the OpenID token refreshers log when a refresh request fails:
 * a message is logged on one line, with its line breaks folded into spaces. The text is taken
 * as it is, so a "%" in an exception message is printed and never read as a format sign.
 */
internal object ErrorFormat {
    fun format(message: String): String = message.replace(Regex("\\s*[\\r\\n]+\\s*"), " ")
}
