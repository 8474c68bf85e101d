package app.events

import android.util.Base64
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

/**
 * Helpers for error logging: the log tag that names where an error happened (an optional prefix,
 * the simple class name and the function or call), and the Throwable that stands for a failed
 * HTTP response. The same helpers are reached under several names from the callers; every tag
 * helper builds the same text and every response helper gives the same HttpException.
 */
object ErrorUtils {

    /** "prefix" + "ClassName.function"; an empty prefix leaves just the class and function. */
    @JvmStatic
    fun buildTag(functionParamsAndValue: String = "", sourceClassName: String, functionName: String): String =
        tagOf(functionParamsAndValue, sourceClassName, functionName)

    @JvmStatic
    fun buildMessage(message: String = "", className: String, methodName: String): String =
        tagOf(message, className, methodName)

    @JvmStatic
    fun buildErrorMessage(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun buildErrorTag(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun buildLogMessage(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun concat(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun createErrorName(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun createTag(prefix: String = "", type: String, function: String): String = tagOf(prefix, type, function)

    @JvmStatic
    fun errorLocation(screenId: String = "", classname: String, functionName: String): String =
        tagOf(screenId, classname, functionName)

    @JvmStatic
    fun errorMessage(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun format(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun formatError(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun formatLogMessage(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun formatMessage(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    @JvmStatic
    fun logMessage(prefix: String, className: String, method: String): String = tagOf(prefix, className, method)

    /** The Throwable recorded for a response that failed: an HttpException with code and message. */
    @JvmStatic
    fun toThrowable(response: Response<*>): Throwable = throwableOf(response)

    @JvmStatic
    fun throwableOf(response: Response<*>): Throwable = HttpException(response)

    @JvmStatic
    fun extractThrowable(response: Response<*>): Throwable = throwableOf(response)

    @JvmStatic
    fun extractError(response: Response<*>): Throwable = throwableOf(response)

    @JvmStatic
    fun getError(response: Response<*>): Throwable = throwableOf(response)

    @JvmStatic
    fun errorFrom(response: Response<*>): Throwable = throwableOf(response)

    @JvmStatic
    fun responseError(response: Response<*>): Throwable = throwableOf(response)

    @JvmStatic
    fun toException(response: Response<*>): Exception = HttpException(response)

    /** One line naming the failed response: status code, status message and request URL. */
    @JvmStatic
    fun describe(response: Response<*>): String {
        val raw = response.raw()
        return "HTTP ${raw.code} ${raw.message} ${raw.request.method} ${raw.request.url}"
    }

    /**
     * The device id (or token) as sent to the API: the UTF-8 bytes in Base64, without line breaks.
     * Null only when the encoder gives nothing back.
     */
    @JvmStatic
    fun sanitize(value: String): String? = Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun hashDeviceId(deviceId: String): String? = sanitize(deviceId)

    @JvmStatic
    fun formatDeviceId(deviceId: String): String? = sanitize(deviceId)

    @JvmStatic
    fun formatValue(value: String): String? = sanitize(value)

    internal fun tagOf(prefix: String?, className: String?, function: String?): String =
        "${prefix.orEmpty()}${className.orEmpty()}.${function.orEmpty()}"
}

/** The receiver is the tag prefix, usually String(). */
fun String.buildErrorMessage(className: String, method: String): String = ErrorUtils.tagOf(this, className, method)

fun String.formatMessage(className: String, method: String): String = ErrorUtils.tagOf(this, className, method)

fun String.buildMessage(tag: String, method: String): String = ErrorUtils.tagOf(this, tag, method)

fun buildLogMessage(prefix: String, className: String, method: String): String = ErrorUtils.tagOf(prefix, className, method)

fun tag(prefix: String, className: String, method: String): String = ErrorUtils.tagOf(prefix, className, method)

fun Response<*>.toThrowable(): Throwable = ErrorUtils.throwableOf(this)

fun Response<*>.extractError(): Throwable = ErrorUtils.throwableOf(this)

val Response<*>.throwable: Throwable
    get() = ErrorUtils.throwableOf(this)

/** The error body read as JSON into [T]; null when there is no body or it is not such JSON. */
inline fun <reified T> Response<*>.parseErrorBody(): T? = try {
    errorBody()?.charStream()?.use { Gson().fromJson(it, T::class.java) }
} catch (e: Exception) {
    null
}
