/*
 * Picks the view model's vehicle or other discounts by transport kind. It then runs a flow in
 * which GetDiscountTypeListCoroutine emits tariff profile lists on the repository's dispatcher.
 * Each list goes to DiscountProfileCollector; the flow retries through simpleRetryWithHandler, and
 * errors that remain are logged by FetchDiscountDataErrorHandler instead of being rethrown.
 * Because the class is also a two-argument function, it can be passed wherever a coroutine body
 * taking a scope and a continuation is expected.
 */
package discount.fetch

import app.data.discount.TransportType
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import app.discount2.GetDiscountTypeListCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn.TariffProfilesResponse.Embedded.SPOTariffProfile
import kotlin.coroutines.Continuation

/** Loads the discounts of the given kind of transport into the view model. */
class FetchDiscountDataSuspend(
    private val transportKind: TransportType,
    private val viewModel: DiscountViewModel,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    /** The launch form the Java handlers use: `launch(scope, ..., new FetchDiscountDataSuspend(kind, model, null))`. */
    constructor(transportKind: TransportType, viewModel: DiscountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(transportKind, viewModel)

    /** Runs the load as the body of a launched coroutine. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        (suspend { invoke() } as (Continuation<in Unit>) -> Any?)(continuation)

    /**
     * The known discounts are read once, before the flow starts, so the collector does not see
     * later changes to them.
     */
    suspend operator fun invoke() = (if (transportKind ==TransportType.VEHICLE) viewModel.vehicleDiscounts.value else viewModel.otherDiscounts.value)
        .let { discounts ->
            val fn: suspend FlowCollector<List<SPOTariffProfile>>.() -> Unit = { GetDiscountTypeListCoroutine(viewModel.discountRepository, transportKind, this).run() }
            // flowOn moves only the upstream emission onto the dispatcher; the collector's writes
            // to userDiscounts run in the collecting context.
            flow(fn).flowOn(viewModel.discountRepository.dispatcher)
                .onEach(DiscountProfileCollector(viewModel, transportKind, discounts)::invoke)
                .simpleRetryWithHandler()
                .catch { FetchDiscountDataErrorHandler(viewModel)(it) }
                .collect()
        }
}
