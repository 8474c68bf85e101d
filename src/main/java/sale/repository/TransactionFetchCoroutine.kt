package sale.repository

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response
import retrofit2.HttpException

/**
 * The body of a flow that emits the one sale transaction transactionId of the signed-in client
 * (as the list the transactions query answers with), or null when the reply has no body. A failed
 * call ends the flow with HttpException.
 */
fun TransactionFetchCoroutine(
    transactionRepository: SaleTransactionsRepository,
    transactionId: Int,
): suspend FlowCollector<TransactionsV3Response.SaleTransactionResourceV3List?>.() -> Unit = {
    val clientAccountId = transactionRepository.userAccountRepository.fetchClientAccountId()
    val response = transactionRepository.spoApiTrs.transactionsV3(
        clientAccountId = clientAccountId,
        fromSaleTransactionId = transactionId,
        toSaleTransactionId = transactionId,
    )
    if (!response.isSuccessful) throw HttpException(response)
    emit(response.body()?.embedded)
}
