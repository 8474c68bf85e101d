/*
 * Decides whether closing the account must wait on open tickets or refundable products. It
 * combines the passenger's trips, products and unused multitrip tickets into one flow, and each
 * emission sets the view model's pendingFlag and then calls updateCanProceed. The refresh interval
 * and attempt count are read once, before the flow starts. CheckActiveTicketsCoroutine runs the
 * check as a suspend function on a given scope.
 */
package app.closeaccount

import app.errors.AuthException
import quamedex.utils.ProductStatus
import ticket.TicketStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException

internal suspend fun CoroutineScope.checkActiveTickets(model: CloseAccountApplicationViewModel) {
    // The parameter is in seconds and is turned into milliseconds: 6 gives 6000 ms, and a null
    // value also falls back to 6000 ms.
    val refreshInterval = model.mmmRepository.getParamInt("CicoRefreshInterval", 6).first()
        ?.times(1_000L) ?: 6_000L
    val refreshAttempts = model.mmmRepository.getParamInt("CicoRefreshTime", 5).first() ?: 5
    combine(
        model.ciCoRepository.getTripOfPassenger(channel = "MobileAP", pageable = true),
        model.productRepository.getProducts(),
        model.ciCoRepository.getValidationMultitripTickets(onlyUnused = true)
    ) { tripsResponse, products, multitrip -> Triple(tripsResponse, products, multitrip) }
        .map { (tripsResponse, products, _) ->
            if (!tripsResponse.orEmpty().any {
                    // If any trip is ACTIVE or AVAILABLE, the products are skipped and the state
                    // is pending.
                    when (model.ticketUtils.tripState(it)) {
                        TicketStatus.ACTIVE, TicketStatus.AVAILABLE -> true
                        else -> false
                    }
                }
            ) {
                products.orEmpty().forEach { product ->
                    when (model.productsUtils.getProductStatus(product)) {
                        ProductStatus.ACTIVE, ProductStatus.AVAILABLE -> {
                            // The first active or available product with refund attributes sets
                            // pending, and return@map ends the check for this emission. A product
                            // without refund attributes clears the flag, but a later product can
                            // still set it again.
                            val attributes = model.productRepository.getRefundAttributes(
                                product.productDefinitionId
                            ).first()
                            if (attributes.orEmpty().isNotEmpty()) {
                                model.pendingFlag = true
                                model.updateCanProceed()
                                return@map
                            }
                            model.pendingFlag = false
                            model.updateCanProceed()
                        }
                        else -> { }
                    }
                }
                // The flag is reset here only when trips are null and there are no products.
                // Otherwise it keeps the value from the loop or from an earlier emission.
                if (tripsResponse == null && products.isNullOrEmpty()) model.pendingFlag = false
                model.updateCanProceed()
            } else {
                model.pendingFlag = true
                model.updateCanProceed()
            }
        }
        .retryWhen { cause, attempt ->
            if (attempt > refreshAttempts) return@retryWhen false
            // The delay runs before the cause is checked, so an error that is not retried still
            // waits one interval. The attempt count starts at zero, so a limit of 5 allows up to
            // six retries. Any other failure, or running out of retries, sets
            // checkActiveTicketsResult to true.
            delay(refreshInterval)
            when (cause) {
                is AuthException,
                is SocketException,
                is UnknownHostException,
                is IOException -> true
                else -> false
            }
        }
        .catch { model.checkActiveTicketsResult.value = true }
        .collect()
}

/**
 * The active tickets check as the view model launches it in its own scope.
 */
class CheckActiveTicketsCoroutine(
    private val model: CloseAccountApplicationViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the check in the scope it is given.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.checkActiveTickets(model)
    }
}
