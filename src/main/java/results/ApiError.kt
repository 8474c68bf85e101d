package results

/** The error an API call failed with, as the Throwable that stands for it. */
data class ApiError(val throwable: Throwable)
