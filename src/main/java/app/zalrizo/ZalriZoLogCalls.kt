package app.zalrizo

import android.os.Bundle
import app.logarchive.LogManager

/** Logs an error message; with a throwable the throwable is recorded under the message. */
internal fun LogManager.logError(message: String, throwable: Throwable?) {
    if (throwable != null) logException(message, null, throwable) else error(message, null)
}

/** Logs an analytics event whose parameters are given as name-value pairs. */
internal fun LogManager.logEvent(event: String, params: Map<String, String>) {
    val bundle = Bundle()
    params.forEach { (key, value) -> bundle.putString(key, value) }
    logEvent(event, bundle)
}
