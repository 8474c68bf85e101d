package pl.fenteto.spo.mob.quamedex.ui.transaction.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dates.DateUtils2
import app.logarchive.TimeRepository
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.transaction.details.fetchTransactionCoroutine
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.launch
import pl.fenteto.module.network.repository.DictionaryRepository
import sale.repository.ProductRepository
import sale.repository.SaleTransactionsRepository
import sale.repository.TicketIconResolver

/**
 * Loads one sale transaction with the dictionary texts of its status and card type
 * (app.transaction.details.fetchTransactionCoroutine). [state] carries, once each, FETCH_SUCCESS
 * with a TransactionInfo, FETCH_COMPANY_SUCCESS with the carrier's short name, or
 * FetchState.FETCH_ERROR.
 */
class TransactionDetailsViewModel(
    @JvmField val transactionRepository: SaleTransactionsRepository,
    @JvmField val dictionaryRepository: DictionaryRepository,
    @JvmField val productRepository: ProductRepository,
    @JvmField val timeRepository: TimeRepository,
    @JvmField val dateUtils: DateUtils2,
    @JvmField val ticketIconResolver: TicketIconResolver,
) : BaseViewModel() {

    enum class Action {
        FETCH_SUCCESS,
        FETCH_COMPANY_SUCCESS
    }

    enum class FetchState {
        FETCH_ERROR
    }

    /** The action of each message is an [Action] or [FetchState]. */
    @JvmField
    val state = MutableLiveData<ConsumableValue<ActionMessage<*>>>()

    fun fetchTransaction(transactionId: Int) {
        viewModelScope.launch { fetchTransactionCoroutine(transactionId) }
    }
}
