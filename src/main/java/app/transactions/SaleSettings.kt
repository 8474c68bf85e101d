package app.transactions

import app.logarchive.LogManager
import app.logarchive.logError

/**
 * What the sale use cases need from the app besides their data: where their failures are logged.
 */
class SaleSettings(private val logRepository: LogManager) {
    /** Records the failure throwable under message. */
    fun logError(message: String, throwable: Throwable) = logRepository.logError(message, throwable)
}
