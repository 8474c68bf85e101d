package extensions

import app.events.ErrorUtils
import retrofit2.Response

/** The device id in the form the SPO headers carry it ([ErrorUtils.hashDeviceId]). */
fun String.hash(): String? = ErrorUtils.hashDeviceId(this)

/** The failure of an unsuccessful response as a throwable ([ErrorUtils.throwableOf]). */
fun Response<*>.toError(): Throwable = ErrorUtils.throwableOf(this)

/** The log tag "<receiver><className>.<method>"; the receiver is the prefix, usually String(). */
fun String.errorMessage(className: String, method: String): String =
    ErrorUtils.errorMessage(this, className, method)
