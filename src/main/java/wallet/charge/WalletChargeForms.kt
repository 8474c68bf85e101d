package wallet.charge

import app.transactions.filter.FilterEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleResponseV2
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import sale.repository.BuyRepository
import sale.repository.blikSaleCoroutine
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.dmn.TransactionsV3Response
import retrofit2.Response
import sale.repository.SaleTransactionsRepository
import sale.repository.transactionsFlow

/** The body of a reply, or null when it has none (a failed reply). */
val <T> Response<T>.data: T? get() = body()

/**
 * The sale transactions of criteria, fetched afresh from the server on the repository's
 * dispatcher (see SaleTransactionsRepository.createTransactionsFlow).
 */
fun SaleTransactionsRepository.createTransactionsFlow(
    criteria: FilterEvents.FilterCriteria,
): Flow<List<TransactionsV3Response.SaleTransactionResourceV3>> =
    transactionsFlow(criteria, true, this).flowOn(dispatcher)

/**
 * The BLIK payment of a wallet top-up: blikCode typed by the user, amount in grosze (as text), the
 * registered payment transaction payTransId (sent as the description) and its paymentLink, paid in
 * the view model's currency by the signed-in customer (e-mail from the token).
 */
fun WalletChargeViewModel.buildBlikSaleRequest(
    blikCode: String,
    amount: String,
    payTransId: String,
    paymentLink: String,
): BlikSaleRequestV2 = BlikSaleRequestV2(
    blikCode,
    BlikSaleRequestV2.Sale(amount, paymentLink, currencyCode, payTransId),
    BlikSaleRequestV2.Customer(null, userAccountRepository.fetchEmailFromToken(), "127.0.0.1"),
)

/**
 * Sends the BLIK sale to the payment operator once (blikSaleCoroutine), on the repository's
 * dispatcher, and emits its reply (sale id, payment transaction id and csid for the status check).
 * A failed call, or one without a reply, is reported and ends the flow with an exception.
 */
fun BuyRepository.registerBlikSale(request: BlikSaleRequestV2): Flow<BlikSaleResponseV2?> =
    flow<Any> { blikSaleCoroutine(this@registerBlikSale, request) }.map { it as BlikSaleResponseV2 }.flowOn(coroutineScope)
