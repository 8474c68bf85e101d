package results

/**
 * The outcome of an API call: Success with the data it returned, or Failure with the error it
 * ended in.
 */
sealed class ApiResult<out T, out E> {
    data class Success<out T>(val data: T) : ApiResult<T, Nothing>()
    data class Failure<out E>(val error: E) : ApiResult<Nothing, E>()
}
