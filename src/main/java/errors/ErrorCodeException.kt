package errors

/**
 * A failure known only by the app's own error code (e.g. 1: the stored client account id is
 * missing), shown on the error screen as that code.
 */
class ErrorCodeException(val code: Int) : Exception("Error code: $code")
