package place.chooser

import app.logarchive.LogManager

// The forms in which the place chooser lookups write to the log.

/** Logs description as an info line tagged with className. */
fun LogManager.log(description: String, className: String?) = info(description, className)
