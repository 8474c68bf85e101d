package pep.payform.coroutines

import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import app.transactions2.BuyParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel
import retrofit2.Response
import sale.model.ClockSource
import sale.repository.BuyRepository
import sale.repository.ContractFilterFlow
import sale.repository.ProductRepository

/*
 * The calls the pay form's coroutines make, under the names and argument names they use.
 */

/** The contract the sale item is sold under (the key of its contracts in the sale catalogue). */
internal val ClockSource.prodId: Int get() = contractId

/** The sale item's code, sent as the transaction's description. */
internal val ClockSource.saleItemCode: String? get() = saleItemId.toString()

/** The body of a service response (null when the call failed). */
internal val <T> Response<T>.body: T? get() = body()

/** The contracts of [contractWithDepends] that can be sold now (see ContractFilterFlow). */
internal fun ContractFilterFlow(
    contractWithDepends: Flow<List<ContractWithDepends>>,
    productRepository: ProductRepository,
): ContractFilterFlow = ContractFilterFlow(contractWithDepends, productRepository)

/**
 * startTransaction under the argument names the buy flow uses: [saleItemId] is the transaction's
 * description, [payTransIndex] its number and [isRefresh] whether the card is tokenized.
 */
internal suspend fun PePPayFormViewModel.startTransaction(
    amount: String,
    saleItemId: String,
    payTransIndex: Int?,
    isRefresh: Boolean,
) = startTransaction(amount, saleItemId, payTransIndex, isRefresh)

/**
 * The basket product for [saleItem] under [contract] and [option]; [ordSaleTransId] is the extra
 * request parameter (none for a first sale).
 */
internal fun BuyRepository.productForBasketSales(
    saleItem: ClockSource,
    contract: ContractDescriptions?,
    option: ContractWithDepends?,
    basketParams: BuyParams?,
    ordSaleTransId: Pair<String, String>?,
): Flow<Response<ProductForBasketResponseV3>> =
    productForBasketSales(saleItem, contract, option, basketParams, ordSaleTransId)

/** BuyByPepErrorHandler as the handler Flow.catch takes: REGISTER_PRODUCT_ERROR is posted. */
@Suppress("UNCHECKED_CAST")
internal fun <T> buyByPepErrorHandler(viewModel: PePPayFormViewModel): suspend FlowCollector<T>.(Throwable) -> Unit =
    BuyByPepErrorHandler(viewModel, null) as suspend FlowCollector<T>.(Throwable) -> Unit
