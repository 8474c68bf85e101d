package quamedex.utils

import app.dates.DateUtils2
import app.resources.StringResources
import java.util.Date
import model.ClockSource

/*
 * Static helpers of the Java classes ProductsUtils uses, in the member form it calls them in.
 */

/** The string of stringResId, without format arguments. */
internal fun StringResources.getString(stringResId: Int): String =
    StringResources.getString(this, stringResId)

/** True when dateTime, read with the first of patterns that parses it, is after reference. */
internal fun DateUtils2.isAfterWithPatterns(dateTime: String, patterns: List<String>, reference: Date): Boolean =
    DateUtils2.isAfterWithPatterns(dateTime, patterns, reference)

/** True when dateTime, read with the first of patterns that parses it, is before reference. */
internal fun DateUtils2.isBeforeWithPatterns(dateTime: String, patterns: List<String>, reference: Date): Boolean =
    DateUtils2.isBeforeWithPatterns(dateTime, patterns, reference)

/** The product definition of a catalogue offer is its contract. */
internal val ClockSource.productDefinitionId: Int
    get() = contractId
