package app.exceptions

/**
 * Thrown by the start-up preparation when the platform (the client account behind the app) is not
 * in a state the app can go on from, for example when no client account id is stored. [code]
 * tells the failing step apart in the logs.
 */
class TechnicalPlatformException(val code: Int) : RuntimeException("Technical platform error $code")
