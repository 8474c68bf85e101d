package app.zalrizo

import android.os.Bundle
import app.logarchive.LogManager

/** Logs an analytics event whose parameters are given as name-value pairs. */
internal fun LogManager.logEvent(event: String, params: Map<String, String>) {
    val bundle = Bundle()
    params.forEach { (key, value) -> bundle.putString(key, value) }
    logEvent(event, bundle)
}
