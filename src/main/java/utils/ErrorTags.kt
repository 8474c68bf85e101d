package utils

import app.events.ErrorUtils
import retrofit2.Response

/** The log tag pkg + "className.function"; see ErrorUtils.buildTag. */
fun buildTag(pkg: String, className: String, function: String): String =
    ErrorUtils.buildTag(pkg, className, function)

/** The Throwable that stands for this failed response (an HttpException). */
fun Response<*>.toThrowable(): Throwable = ErrorUtils.throwableOf(this)

/**
 * The device id as the SPO headers carry it (Base64 of its UTF-8 bytes, see ErrorUtils.sanitize),
 * or null when it is blank.
 */
fun String.normalize(): String? = takeIf { it.isNotBlank() }?.let { ErrorUtils.sanitize(it) }
