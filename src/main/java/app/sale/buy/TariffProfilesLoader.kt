package app.sale.buy

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

private class TariffProfilesLoader(
    private val model: BuyViewModel,
    private val tariffId: Int,
    private val pageSize: Int,
    private val flagA: Boolean?,
    private val flagB: Boolean?,
) {
    suspend fun load() {
        // Profiles arrive through a callback, so the continuation is launched in the view model
        // scope rather than awaited here.
        model.discountRepository.getDiscounts(tariffId) {_, profiles ->
            model.viewModelScope.launch {
                TariffProfilesContinuation(model, profiles, pageSize, flagB, flagA)()
            }
        }
    }
}

/**
 * The passengers job of BuyFragment: loads the account's discounts and, from them, the route's
 * tariffs with the profiles the account may buy them for (TariffProfilesLoader, makeTariffs).
 */
fun PassengersJob(
    viewModel: BuyViewModel,
    clientAccountId: Int,
    contractId: Int,
    discount: Boolean?,
    requireDiscount: Boolean?,
    continuation: Continuation<*>?
): ScopeJob = {
    TariffProfilesLoader(viewModel, clientAccountId, contractId, discount, requireDiscount).load()
}
