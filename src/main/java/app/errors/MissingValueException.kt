package app.errors

/**
 * Thrown when a value a step needs has not been stored yet (for example the client id the
 * portal-mode check registers the instance under). [code] tells the missing value apart in the
 * logs.
 */
class MissingValueException(val code: Int) : IllegalStateException("Missing value $code")
