/*
 * Adds a suspend fetch to TransactionDetailsViewModel: each repository resource starts a
 * three-type dictionary request, which TransactionDictionaryLoader applies with the resource's
 * first transaction, and any failure posts FETCH_ERROR with null data to state.
 */
package app.transaction.details

import app.model2.ConsumableValue as Event
import app.events.applyIoDispatcher
import app.model2.ActionMessage as EventData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel
import sale.repository.TransactionFetchCoroutine

suspend fun TransactionDetailsViewModel.fetchTransactionCoroutine(transactionId: Int) {
  val flowTransaction = flow(TransactionFetchCoroutine(transactionRepository, transactionId)).flowOn(transactionRepository.dispatcher)
  flowTransaction.onEach { resource ->
    val transaction = resource?.saleTransactionResourceV3List?.firstOrNull()
    val dictionaries = dictionaryRepository.dictionary(
        listOf("SaleType", "STraStat", "DeviType")
      )
    val loadTransactionDictionary = dictionaries.onEach { TransactionDictionaryLoader(this, transaction).load(it) }.applyIoDispatcher()
        // Collecting inside onEach finishes each resource's dictionary flow before the next
        // resource, and this catch keeps a dictionary failure from ending the outer flow.
        loadTransactionDictionary.catch { state.setValue(Event(EventData(TransactionDetailsViewModel.FetchState.FETCH_ERROR, null))) }.collect()
  }.applyIoDispatcher().catch { state.setValue(Event(EventData(TransactionDetailsViewModel.FetchState.FETCH_ERROR, null))) }.collect()
}
