/*
 * Reloads the discount status dictionary, keeps only the active discounts, passes them to the
 * downloader's flag update and then notifies the caller. The dictionary flow is mapped by
 * ActiveDiscountsFilter, retried by simpleRetryWithHandler and finally caught by
 * CheckExpiredDiscountsErrorHandler. The callback therefore runs both after a successful update
 * and when the chain fails.
 */
package app.discount

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response.Embedded.DiscountV4Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

class CheckExpiredDiscounts(private val downloader: DiscountDownloader, private val callback: suspend () -> Unit) {
    suspend operator fun invoke(discounts: List<DiscountV4Response?>)
    {
        downloader.dictionaryRepository.dictionary(listOf("DiscStat"))
            .map(ActiveDiscountsFilter(discounts, downloader, callback)::invoke)
            .simpleRetryWithHandler()
            .catch(CheckExpiredDiscountsErrorHandler(callback)::invoke)
            .collect()
    }

    private class ActiveDiscountsFilter(private val discounts: List<DiscountV4Response?>?, private val downloader: DiscountDownloader, private val callback: suspend () -> Unit) {
        suspend operator fun invoke(dictionaries: List<DictionaryResponse?>)
        {
            // Looks up the localized label of the active status, falling back to "Active"; an
            // empty dictionaries list throws here and the exception goes to the retry and catch
            // operators.
            val activeDiscountStatus = dictionaries[0]?.embedded?.sPODictionaryValueList?.firstOrNull()?.spoElementValues?.firstOrNull { it?.elementCode == "Active" }?.langElementCode ?: "Active"
            downloader.updateDiscountFlags(discounts?.sortedWith(DiscountIdComparator())?.filter { it?.discountStatus == activeDiscountStatus }?.toList())
            callback.invoke()
        }

        // Orders discounts by descending discount id.
        private class DiscountIdComparator : Comparator<DiscountV4Response?> {
            override fun compare(p0: DiscountV4Response?, p1: DiscountV4Response?): Int {
                // Arguments are swapped to give descending order, e.g. ids 3 and 7 sort as 7, 3;
                // null ids and null entries sort last.
                return compareValues(p1?.discountId, p0?.discountId)
            }
        }
    }

    private class CheckExpiredDiscountsErrorHandler(private val callback: suspend () -> Unit) {
        suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) =
            callback.invoke()

    }
}
