package app.model2

/**
 * Screen state: Idle, Loading, Success with data, Error with a name, or Trigger with data (the
 * filters a query runs with). Kotlin form of UiState.java, which it replaces: one type argument,
 * Idle and Loading as objects. Java callers keep reaching them through Idle.instance and
 * Loading.instance, and read data and error as fields.
 */
sealed class UiState<out T> {

    /** Idle does not override equals, so it matches only by identity. */
    object Idle : UiState<Nothing>() {
        @JvmField
        val instance: Idle = this
    }

    /** Loading does not override equals either. */
    object Loading : UiState<Nothing>() {
        @JvmField
        val instance: Loading = this
    }

    /** Null data hashes to 0, so two Success(null) values are equal and hash alike. */
    data class Success<out T>(@JvmField val data: T) : UiState<T>()

    data class Error(@JvmField val error: ErrorName) : UiState<Nothing>() {
        override fun toString(): String = "Error(errorName=$error)"
    }

    data class Trigger<out T>(@JvmField val data: T) : UiState<T>()
}
