package discount.fetch

import app.errors.simpleRetryWithHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

/** Loads the document types from the "DocType" dictionary into the view model. */
class FetchDocumentTypesSuspend(
    private val viewModel: DiscountViewModel
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** The form the decompiled Java launches: the completion it passes is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: DiscountViewModel, completion: Continuation<*>?) : this(viewModel)

    /** Runs [invoke] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Only the "DocType" dictionary is requested. Each emitted list replaces the document types,
     * and catch handles only errors that get past the retry.
     */
    suspend operator fun invoke() =
        viewModel.dictionaryRepository.dictionary(listOf("DocType"))
            .onEach(DocumentTypeCollector(viewModel)::invoke)
            .simpleRetryWithHandler()
            .catch { FetchDocumentTypesErrorHandler(viewModel)(it) }
            .collect()
}
