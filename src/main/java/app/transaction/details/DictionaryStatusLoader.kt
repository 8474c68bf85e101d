/*
 * Looks up a status code in the "STraStat" dictionary and posts its description as the sheet
 * title. The flow maps each dictionary response through DictionaryStatusMapper and passes it
 * through simpleRetryWithHandler. Any error that still remains goes to
 * DictionaryStatusErrorHandler, which logs it and posts a null title.
 */
package app.transaction.details

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.DynamicDetailsSheetViewModel

internal class DictionaryStatusLoader(
    private val viewModel: DynamicDetailsSheetViewModel,
    private val statusCode: String
) {

    suspend fun load() {
        val flow = viewModel.dictionaryRepository.dictionary(listOf("STraStat"))
            .map { DictionaryStatusMapper(viewModel, statusCode).map(it) }
            .simpleRetryWithHandler()
            .catch { DictionaryStatusErrorHandler(viewModel).handle(it) }

        // collect() with no action only drives the flow; results reach the view model as side
        // effects of postValue in the mapper and handler.
        flow.collect()
    }

    class DictionaryStatusMapper(
        private val viewModel: DynamicDetailsSheetViewModel,
        private val statusCode: String
    ) {

        fun map(dictionaries: List<DictionaryResponse>) {
            // An empty list throws here, and the exception goes to the retry and catch stages like
            // a repository error.
            val dictionary = dictionaries[0]
            val valueList = dictionary?.embedded?.spoDictionaryValueList
            val values = valueList?.firstOrNull()?.spoElementValues
            // Only the first value list is searched; with no element matching statusCode, or any
            // null link in the chain, the posted title is null.
            val title = values
                ?.firstOrNull { it?.elementCode == statusCode }
                ?.langElementDescr

            viewModel.titleLiveData.postValue(title)
        }

    }

    class DictionaryStatusErrorHandler(
        private val viewModel: DynamicDetailsSheetViewModel
    ) {

        fun handle(error: Throwable) {
            val tag = "getDictionaryStatus"
            viewModel.logRepository.logException(tag, viewModel.className, error)

            viewModel.titleLiveData.postValue(null)
        }

    }

}
