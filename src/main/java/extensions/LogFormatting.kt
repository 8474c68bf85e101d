package extensions

import app.events.ErrorUtils
import retrofit2.Response

/** The log tag "prefix" + "ClassName.method"; see ErrorUtils.formatLogMessage. */
fun formatLogMessage(prefix: String, className: String, method: String): String =
    ErrorUtils.formatLogMessage(prefix, className, method)

/** The Throwable that stands for this failed response (an HttpException). */
fun Response<*>.throwableOf(): Throwable = ErrorUtils.throwableOf(this)

/**
 * The device id as the SPO headers carry it (Base64 of its UTF-8 bytes, see ErrorUtils.sanitize),
 * or null when it is blank or cannot be encoded.
 */
fun String.normalizeDeviceId(): String? = takeIf { it.isNotBlank() }?.let { ErrorUtils.formatDeviceId(it) }
