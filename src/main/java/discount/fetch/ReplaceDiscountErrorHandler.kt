package discount.fetch

import app.events.ErrorUtils
import app.logarchive.logError
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

/**
 * Logs a failure of the replace path under the dictionary-fetch label and always reports
 * GET_DICTSTAT_DICTIONARY_ERROR, not a save error.
 */
class ReplaceDiscountErrorHandler(
    private val viewModel: DiscountViewModel,
    private val onError: (DiscountViewModel.DiscountStatus) -> Unit,
) : suspend FlowCollector<Nothing>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        viewModel.logRepository.logError(
            ErrorUtils.buildMessage("", viewModel.javaClass.simpleName, "dictionaryRepository.dictionary(listOf(\"DiscStat\"))"), error
        )
        onError(DiscountViewModel.DiscountStatus.GET_DICTSTAT_DICTIONARY_ERROR)
    }
}
