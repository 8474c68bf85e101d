package app.events

/** This text, or null when it is empty or only whitespace. */
fun String.nonBlank(): String? = takeIf { it.isNotBlank() }
