package app.error

/**
 * A failure of the app's own flow rather than of a server call, told apart by [code]
 * (1: no client account is known, so nothing can be sent for it).
 */
class AppException(val code: Int) : Exception("Application error $code")
