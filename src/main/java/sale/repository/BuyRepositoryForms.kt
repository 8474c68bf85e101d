package sale.repository

import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import app.transactions2.BuyParams
import kotlinx.coroutines.flow.Flow
import model.ClockSource
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import retrofit2.Response

/*
 * Call forms of BuyRepository that the pay-form coroutines use: the basket request with the
 * argument names they give, and the settlement with its default arguments (the form the compiler
 * names settlementSaleTransactions$default), the repository passed first.
 */

/** Registers the sale of the basket, outside the payment-preparation step. */
fun settlementSaleTransactionsDefault(
    repository: BuyRepository,
    product: ClockSource,
    sale: ProductForBasketResponseV3?,
    item2: ContractDescriptions?,
    info: ContractWithDepends?,
    item3: BuyParams?,
): Flow<Response<SettlementSaleTransResponseV5>> =
    repository.settlementSaleTransactions(product, sale, item2, info, item3 = item3)
