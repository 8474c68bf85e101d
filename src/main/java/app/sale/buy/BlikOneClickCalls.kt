package app.sale.buy

import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import app.transactions2.BuyParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.ClockSource
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleByAliasesRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import retrofit2.Response
import sale.repository.BuyRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleResponseV2

/*
 * The BuyRepository and BuyViewModel calls of the one-click BLIK purchase (BlikOneClickBuyer,
 * BuyByBlikOneClickCoroutine) under the names and argument forms they use.
 */

/** Registers [contract] in the basket with the chosen discount, date option and parameters. */
fun BuyRepository.getProductsForBasket(
    contract: ClockSource,
    discountInfo: ContractDescriptions?,
    dateFrom: List<ContractWithDepends>,
    params: BuyParams?,
    additionalParams: Pair<String, String>?,
): Flow<Response<ProductForBasketResponseV3>> =
    productForBasketSales(contract, discountInfo, dateFrom.firstOrNull(), params, additionalParams)

/** Registers the sale of the basket (not as a payment-preparation step); the first date option counts. */
fun BuyRepository.settlementSaleTransactionsDefault(
    product: ClockSource,
    sale: ProductForBasketResponseV3?,
    discountInfo: ContractDescriptions?,
    dateOptions: List<ContractWithDepends>,
    params: BuyParams?,
): Flow<Response<SettlementSaleTransResponseV5>> =
    settlementSaleTransactions(product, sale, discountInfo, dateOptions.firstOrNull(), item3 = params)

/** Registers the sale of the basket; of the date options the first counts. */
fun BuyRepository.settlementSaleTransactions(
    product: ClockSource,
    sale: ProductForBasketResponseV3?,
    discountInfo: ContractDescriptions?,
    dateOptions: List<ContractWithDepends>,
    paymentPrepareStep: Boolean,
    params: BuyParams?,
): Flow<Response<SettlementSaleTransResponseV5>> =
    settlementSaleTransactions(product, sale, discountInfo, dateOptions.firstOrNull(), paymentPrepareStep, params)

/** Sends the BLIK sale by alias; emits the sale's id. A failed request throws. */
fun BuyRepository.blikSaleByAlias(request: BlikSaleByAliasesRequestV2): Flow<Int?> = flow {
    val response = suspendCoroutineUninterceptedOrReturn<Response<BlikSaleResponseV2>> {
        spoApiEpc.blikSaleByAliasesV2(request, it)
    }
    logRepository.logResponse(response, "BuyRepository")
    val sale = response.body()
    if (!response.isSuccessful || sale == null) {
        throw Exception("Blik sale by alias error.")
    }
    emit(sale.idSale)
}

/** The account whose e-mail is the BLIK alias value. */
val BuyViewModel.tokenManager get() = userAccountRepository
