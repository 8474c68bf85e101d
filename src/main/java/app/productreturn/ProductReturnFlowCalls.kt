package app.productreturn

import app.instance.UserManager
import app.model.ticket.TicketState
import app.transactions2.TicketsState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import retrofit2.Response
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel
import sale.repository.BannerRepository
import sale.repository.RefundForProductCoroutine
import sale.repository.SettlementRefundCoroutine

/*
 * The calls the return screen's flows make, under the names they make them.
 */

/** The ticket (carrier) state of the client account [clientId], as the user manager reports it. */
internal fun UserManager.ticketStateFlow(clientId: Int): Flow<TicketState> = getCarrierStatus(clientId)

/**
 * The coroutine the return screen launches in the view model's scope to post the user's ticket
 * state (CarrierStatusFlow.invoke). The trailing continuation of the call form is always null.
 */
fun CarrierStatusFlow(
    viewModel: ProductReturnViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { CarrierStatusFlow(viewModel).invoke() }

/**
 * The coroutine the return screen launches to load the product [productId] and its refund terms
 * for the client account [clientId] (ProductFetchFlow.invoke).
 */
fun ProductFetchFlow(
    viewModel: ProductReturnViewModel,
    productId: Int,
    clientId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { ProductFetchFlow(viewModel, productId, clientId).invoke() }

/** FetchErrorHandler as the handler Flow.catch takes: the failure goes to onFetchProductError. */
@Suppress("UNCHECKED_CAST")
fun <T> FetchErrorHandler(viewModel: ProductReturnViewModel): suspend FlowCollector<T>.(Throwable) -> Unit =
    FetchErrorHandler(viewModel, null) as suspend FlowCollector<T>.(Throwable) -> Unit

/** The banner repository, which holds the state of the user's active tickets. */
internal val ProductReturnViewModel.ticketsRepository: BannerRepository get() = bannerRepository

/** The state of the user's active tickets (null until the first one is known). */
internal val BannerRepository.ticketsState: StateFlow<TicketsState?> get() = eventState

/** Reloads the active tickets; failures are retried and then logged, never thrown. */
internal suspend fun BannerRepository.tryGetActiveTickets() = getActiveTickets()

/** The refund settlement as a flow: it emits the service's whole response once. */
@Suppress("UNCHECKED_CAST")
internal fun SettlementRefundCoroutine.asFlow(): Flow<Response<SettlementSaleTransResponseV5>?> =
    flow { invoke(this as FlowCollector<Any?>) }

/** The refund terms as a flow: it emits them once, or null when the product has none (404). */
@Suppress("UNCHECKED_CAST")
internal fun RefundForProductCoroutine.asFlow(): Flow<RefundForProductsResponse?> =
    flow { invoke(this as FlowCollector<Any?>) }
