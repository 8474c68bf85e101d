package logging

import app.events.ErrorUtils

/** The text an error is logged under: where it happened, as [ErrorUtils.errorLocation] gives it. */
fun createErrorLog(screenId: String, className: String, functionName: String): String =
    ErrorUtils.errorLocation(screenId, className, functionName)
