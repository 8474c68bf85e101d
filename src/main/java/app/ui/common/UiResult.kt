package app.ui.common

/**
 * The UI state of an operation or data load: Loading, Success with its data, or Error with its
 * cause. Kotlin form of UiResult.java, which its Kotlin callers can't use: they give it a type
 * argument and use Loading as an object.
 */
sealed class UiResult<out T> {

    /** Holds no state, so the one object stands for every loading state. */
    object Loading : UiResult<Nothing>()

    /** Equal when the wrapped data are equal. */
    data class Success<out T>(@JvmField val data: T) : UiResult<T>()

    /** Compares its Throwable by identity, as Throwable.equals does. */
    data class Error(@JvmField val error: Throwable) : UiResult<Nothing>()
}
