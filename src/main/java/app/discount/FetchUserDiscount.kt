/*
 * Loads the discount status dictionary, picks the user's active discounts, rebuilds the
 * downloader's vehicle and rail discount lists from them and reports the result to a
 * DiscountsUpdateListener. FetchUserDiscount starts the dictionary flow, and
 * FetchUserDiscountLoader handles each emitted dictionary list. FetchUserDiscountErrorHandler logs
 * failures of that outer chain, which has no retry step.
 */
package app.discount

import app.discount2.GetDiscountTypeListCoroutine
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils.buildErrorMessage
import app.logarchive.logError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response.Embedded.DiscountV4Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

class FetchUserDiscount(
    private val downloader: DiscountDownloader,
    private val callback: DiscountsUpdateListener,
) : suspend (List<DiscountV4Response?>?) -> Unit {
    override suspend fun invoke(discounts: List<DiscountV4Response?>?) {
        // almost the same block of code in method 'checkExpiredDiscounts()'
        downloader.dictionaryRepository.dictionary(listOf("DiscStat"))
            .map(FetchUserDiscountLoader(downloader, discounts, callback)::invoke)
            .catch(FetchUserDiscountErrorHandler(downloader)::invoke)
            .collect()
    }

    private class FetchUserDiscountLoader(
        private val downloader: DiscountDownloader,
        private val discounts: List<DiscountV4Response?>?,
        private val callback: DiscountsUpdateListener,
    ) {
        suspend operator fun invoke(dictionaries: List<DictionaryResponse?>) {
            // Both lists are emptied first, so each run rebuilds them instead of appending to
            // earlier results.
            downloader.vehicleDiscounts.clear()
            downloader.railDiscounts.clear()

            // Status label of active discounts, "Active" when the dictionary has none
            val activeDiscountStatus = dictionaries[0]?.embedded?.sPODictionaryValueList?.firstOrNull()?.spoElementValues?.firstOrNull { it?.elementCode == "Active" }?.langElementCode ?: "Active"
            // This is null only when discounts is null; an empty input gives an empty list and
            // takes the else branch.
            val activeDiscounts = discounts?.sortedWith(DiscountIdDescendingOrderComparator<DiscountV4Response?>())?.filter { it?.discountStatus == activeDiscountStatus }?.toList()

            downloader.updateDiscountFlags(activeDiscounts)

            // Without any discount list, placeholders are added and the listener receives them
            // right away.
            if(activeDiscounts == null) {
                downloader.addPlaceholderDiscounts()
                callback.onDiscountsUpdated(downloader.vehicleDiscounts, downloader.railDiscounts)
            } else {
                    // Discount types are fetched on the repository's dispatcher, and each emission
                    // is mapped through DiscountsDataCoroutine with the non-null active discounts;
                    // errors are retried and then passed to GetDiscountsDataErrorHandler.
                    flow {
                    GetDiscountTypeListCoroutine(
                        downloader.discountRepository,
                        null, this
                    ).run()
                }.flowOn(downloader.discountRepository.dispatcher)
                        .map(DiscountsDataCoroutine(downloader, activeDiscounts.filterNotNull(), callback)::run)
                        .simpleRetryWithHandler()
                        .catch(GetDiscountsDataErrorHandler(downloader, null) as suspend FlowCollector<Unit>.(Throwable) -> Unit).collect()
            }
        }
    }

    /**
     * Only logs the error together with the downloader's class name; the listener is not called on
     * this path.
     */
    private class FetchUserDiscountErrorHandler(private val downloader: DiscountDownloader) {
        suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) =
            downloader.logRepository.logError(buildErrorMessage("", downloader.javaClass.simpleName, " dictionaryRepository.dictionary(listOf(\"DiscStat\"))"), error)
    }
}
