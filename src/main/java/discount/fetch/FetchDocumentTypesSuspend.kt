package discount.fetch

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

/** Loads the document types from the "DocType" dictionary into the view model. */
class FetchDocumentTypesSuspend(
    private val viewModel: DiscountViewModel
) {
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
