package app.flow

import app.sale.buy.BuyByBlikOneClickCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import retrofit2.Response

/**
 * Each basket registered by [products] (the offer with its discount and date options) is paid
 * with [purchase]: the sale transaction, the BLIK sale by alias and its status check.
 */
fun DiscountFlowMapper(
    purchase: BuyByBlikOneClickCoroutine,
    products: Flow<Response<ProductForBasketResponseV3>>,
): Flow<Unit> = products.map { basket -> purchase(basket) }
