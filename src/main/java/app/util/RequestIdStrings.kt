package app.util

import app.events.ErrorUtils

/**
 * The request id value as the spo-requestID header carries it (see RequestIdFormatter), or null
 * when it cannot be encoded.
 */
fun String.toRequestIdString(): String? = ErrorUtils.formatValue(this)

/** The string itself, or null when it is empty. */
fun String.nullIfEmpty(): String? = ifEmpty { null }
