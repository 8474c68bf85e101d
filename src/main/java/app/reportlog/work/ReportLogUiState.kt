package app.reportlog.work

/**
 * The stages of sending additional information for a claim from the report log screen. Kotlin
 * form of ReportLogUiState.java, whose nested classes Kotlin can't use as values: Ready and
 * Pending are objects (Java keeps reaching them through INSTANCE), Error compares and hashes by
 * its throwable, and Success is what a finished update emits.
 */
sealed class ReportLogUiState {

    /** Nothing is being sent. */
    object ReadyState : ReportLogUiState()

    /** Sending has started. */
    object PendingState : ReportLogUiState()

    /** The server took the update (and the attachment, if there was one). */
    object SuccessState : ReportLogUiState()

    data class ErrorState(@JvmField val throwable: Throwable) : ReportLogUiState() {
        override fun toString(): String = "Error(error=$throwable)"
    }
}
