package app.discount

import app.events.ErrorUtils
import app.logarchive.logError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs failures from fetchUserDiscount; it does not recover or retry. The tag is the downloader's
 * simple class name plus getDiscounts, and nothing is rethrown.
 */
class FetchUserDiscountErrorHandler<T>(
    private val downloader: DiscountDownloader,
) : suspend FlowCollector<T>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        downloader.logRepository.logError(
            ErrorUtils.concat("", downloader.javaClass.simpleName, "getDiscounts"),
            error
        )
    }
}
