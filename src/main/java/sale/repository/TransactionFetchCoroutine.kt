package sale.repository

import sale.repository.SaleTransactionsRepository as TransactionRepository
import app.events.formatMessage
import app.events.throwable
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response

fun TransactionRepository.getTransaction(transactionId: Int) = flow {

    // The account id may be null and is passed on unchanged.
    val idClientAccount: Int? = userAccountRepository.fetchClientAccountId()

    // Only the account and the id range are set; every other filter keeps its default.
    val response = spoApiTrs.transactionsV3(
            idClientAccount = idClientAccount,
            idTransactionMin = transactionId,
            idTransactionMax = transactionId
    )
    val body = response.body as TransactionsV3Response?
    if (response.isSuccessful && body?.embedded != null) {
        emit(body.embedded)
    } else {
        logRepository.recordError(String().formatMessage(this@getTransaction.javaClass.simpleName, "getTransaction"), response.throwable)
        throw Exception("Fetch transaction problem")
    }
}
