package util

import app.events.ErrorUtils
import retrofit2.Response

/** The receiver is the tag prefix (usually String()); see [ErrorUtils.buildTag]. */
fun String.buildTag(className: String, methodName: String): String =
    ErrorUtils.buildTag(this, className, methodName)

fun logTag(prefix: String, className: String, methodName: String): String =
    ErrorUtils.buildTag(prefix, className, methodName)

/** The Throwable recorded for a failed response; see [ErrorUtils.throwableOf]. */
fun Response<*>.extractThrowable(): Throwable = ErrorUtils.throwableOf(this)

fun Response<*>.toThrowable(): Throwable = ErrorUtils.throwableOf(this)

/** The device id as the API takes it; see [ErrorUtils.sanitize]. */
fun String.formatDeviceId(): String? = ErrorUtils.sanitize(this)
