package helpers

import app.events.ErrorUtils
import retrofit2.Response

/**
 * What a repository needs to report a failed SPO API response: the Throwable that stands for it
 * and the log message naming where it failed.
 */
object NetworkHelpers {

    /** The Throwable recorded for a response that was not successful. */
    @JvmStatic
    fun throwableFrom(response: Response<*>): Throwable = ErrorUtils.throwableOf(response)

    /** "prefix" + "ClassName.method", the form of the app's error log messages. */
    @JvmStatic
    fun logMessage(prefix: String, className: String, method: String): String =
        ErrorUtils.buildMessage(prefix, className, method)
}
