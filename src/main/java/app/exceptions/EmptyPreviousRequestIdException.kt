package app.exceptions

/**
 * Thrown before an idempotent SPO call when no previous request id can be given for the
 * service's spo-previousrequestId header.
 */
class EmptyPreviousRequestIdException : RuntimeException("Empty previousRequestId")
