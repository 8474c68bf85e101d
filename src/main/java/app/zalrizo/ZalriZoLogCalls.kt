package app.zalrizo

import android.os.Bundle
import app.logarchive.LogManager

/** Logs an error message under the given tag. */
internal fun LogManager.logError(message: String, tag: String?) = error(message, tag)

/** Logs an analytics event whose parameters are given as name-value pairs. */
internal fun LogManager.logEvent(event: String, params: Map<String, String>) {
    val bundle = Bundle()
    params.forEach { (key, value) -> bundle.putString(key, value) }
    logEvent(event, bundle)
}
