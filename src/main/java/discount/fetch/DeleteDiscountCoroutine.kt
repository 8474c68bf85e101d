/*
 * Deletes one discount after looking up the localized "Canceled" status code, and reports each
 * outcome through onResult. invoke collects the "DiscStat" dictionary flow and hands each emitted
 * list to FetchCancelStatusCoroutine. That step picks the status code and collects a
 * deleteDiscount flow for the client account. Delete failures report DELETE_DISCOUNT_ERROR inside
 * the nested step, while dictionary failures report GET_DICTSTAT_DICTIONARY_ERROR.
 */
package discount.fetch

import app.data.discount.DiscountData
import app.errors.simpleRetryWithHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel.DiscountStatus
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse
import app.events.ErrorUtils
import app.logarchive.error

/**
 * As a function of scope and continuation, an instance can be passed straight to a coroutine
 * launcher as its block.
 */
class DeleteDiscountCoroutine(private val model: DiscountViewModel, private val discount: DiscountData, private val onResult: (DiscountStatus) -> Unit) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** The form the decompiled Java launches: the completion it passes is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(model: DiscountViewModel, discount: DiscountData, onResult: (DiscountStatus) -> Unit, completion: Continuation<*>?) : this(model, discount, onResult)

    /** Runs [invoke] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        // The delete runs once per dictionary emission. catch sits after the retry, so only errors
        // that the retry does not absorb are logged.
        model.dictionaryRepository.dictionary(listOf("DiscStat")).onEach(FetchCancelStatusCoroutine(model, discount, onResult)::invoke).simpleRetryWithHandler().catch { throwable ->
            model.logRepository.error(ErrorUtils.buildTag("", model::class.java.simpleName, " dictionaryRepository.dictionary(listOf(\"DiscStat\"))"), throwable)
            // Because catch consumes the exception, the flow ends normally and collect() returns,
            // so callers learn of the failure only through this status.
            onResult(DiscountStatus.GET_DICTSTAT_DICTIONARY_ERROR) }.collect()
    }

    class FetchCancelStatusCoroutine(private val model: DiscountViewModel, private val discount: DiscountData, private val onResult: (DiscountStatus) -> Unit) {
        /**
         * An empty dictionaryList makes dictionaryList[0] throw here, outside the delete flow's
         * catch. The error then reaches the outer catch and is reported as
         * GET_DICTSTAT_DICTIONARY_ERROR.
         */
        suspend operator fun invoke(dictionaryList: List<DictionaryResponse>) {
            // Localized code of the "Canceled" status, or the plain code when the dictionary has none
            val deleteValue = dictionaryList[0]?.embedded?.spoDictionaryValueList?.firstOrNull()?.spoElementValues?.firstOrNull { it?.elementCode == "Canceled" }?.langElementCode ?: "Canceled"
            // Success is reported once per emitted item. If the flow emits nothing, no status is
            // sent.
            model.discountRepository.deleteDiscount(model.clientAccountProvider.fetchClientAccountId().toString(), deleteValue, discount).onEach { onResult(DiscountStatus.DELETE_DISCOUNT_SUCCESS) }.simpleRetryWithHandler().catch { throwable ->
                model.logRepository.error(ErrorUtils.buildTag("", model::class.java.simpleName, "deleteDiscount deleteDiscount"), throwable)
                onResult(DiscountStatus.DELETE_DISCOUNT_ERROR) }.collect()
        }
    }
}
