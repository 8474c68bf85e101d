/*
 * Supplies the options for three filter dropdowns and reports the result through the view model's
 * fetchState LiveData. On the first call, it refreshes selectedItems from the transaction filter
 * repository and requests three dictionaries. Each dictionary becomes a list of spinner items,
 * with an "all" entry put at the front. The lists are cached in dictionaryEntries and posted as
 * DICT_FETCH_SUCCESS. Later calls find the cache and post it again without fetching. A failure in
 * the dictionary flow posts DICT_FETCH_ERROR with no payload.
 */
package app.transactions.filter

import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.SpinnerItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.models.mmm.TrsFilterConfig
import pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel

suspend fun InitFinanceDictionaryCoroutine(viewModel: FilterDialogViewModel, counsinCode: String) {
    // Dictionaries already loaded: publish the cached entries
    if (viewModel.dictionaryEntries?.isNotEmpty() == true) {
        // The cached path skips both the selectedItems refresh and the dictionary request.
        viewModel.fetchState.postValue(
            ConsumableValue(
                ActionMessage(
                    FilterDialogViewModel.LoadState.DICT_FETCH_SUCCESS,
                    viewModel.dictionaryEntries
                )
            )
        )
    } else {
        // Replaces the contents of selectedItems on every uncached call.
        viewModel.selectedItems.clear()
        // A failure in this call is not handled by the catch further down, which only covers the
        // dictionary flow, so it propagates to the caller.
        viewModel.selectedItems.addAll(
            viewModel.mmmRepository.getFilterForTransactions(
                TrsFilterConfig(-1, counsinCode, null, null, null)
            )
        )
        // The code below relies on responses coming in this order: index 0 gets the "all types"
        // label, 1 the carrier label and 2 the status label.
        viewModel.dictionaryRepository.dictionary(
            listOf(
                "ConClass",
                "DeviType",
                "PayTStat"
            )
        ).onEach { dictionaryResponses ->
            val opts: List<MutableList<SpinnerItem<String?>>?> =
                dictionaryResponses.map { dr ->
                    dr?.embedded?.spoDictionaryValueList?.firstOrNull()?.spoElementValues?.map {
                        // Each item takes elementCode as its value and langElementDescr as its
                        // label; a response without values yields a null list, which skips its
                        // "all" entry and stays null in the cache.
                        SpinnerItem<String?>(
                            it?.elementCode,
                            it?.langElementDescr
                        )
                    }?.toMutableList()
                }
            // Each list starts with an "all" option
            opts[0]?.add(
                0, SpinnerItem(
                    "", viewModel.application.applicationContext.getString(
                        R.string.transaction_filter_form_all_types
                    )
                )
            )
            // If fewer than three responses arrive, this indexing throws inside onEach, and the
            // catch below turns that into DICT_FETCH_ERROR.
            opts[1]?.add(
                0, SpinnerItem(
                    "", viewModel.application.applicationContext.getString(
                        R.string.transaction_filter_form_all_carrier
                    )
                )
            )
            opts[2]?.add(
                0, SpinnerItem(
                    "", viewModel.application.applicationContext.getString(
                        R.string.transaction_filter_form_all_status
                    )
                )
            )
            // Setting the cache before posting makes the next call take the cached branch; that
            // check only tests the outer list, so three null lists still count as loaded.
            viewModel.dictionaryEntries = opts
            viewModel.fetchState.postValue(
                ConsumableValue(
                    ActionMessage(
                        FilterDialogViewModel.LoadState.DICT_FETCH_SUCCESS,
                        opts
                    )
                )
            )
        }.catch {
            // dictionaryEntries is left untouched here, so a later call fetches again; collect()
            // suspends until the flow completes or fails.
            viewModel.fetchState.postValue(
                ConsumableValue(
                    ActionMessage(
                        FilterDialogViewModel.LoadState.DICT_FETCH_ERROR,
                        null
                    )
                )
            )
        }.collect()
    }
}
