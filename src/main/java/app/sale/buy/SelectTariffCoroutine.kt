package app.sale.buy

import app.sale.Price
import app.sale.Profile
import app.sale.Tariff

suspend fun SelectTariffCoroutine(
    fragment: BuyFragment,
    tariffPair: Pair<Profile, Tariff>?,
    request: Price?
) {
    fragment.updateTariffSelection(tariffPair, request)
    // The button state is recomputed after the selection changes; `_binding!!` throws if the view
    // is already gone.
    fragment._binding!!.button.setButtonEnabled(fragment.validAllConditions())
}

/**
 * A tariff picked on the tariff dialog (ProfileSubmitHandler: a (profile, tariff) pair;
 * PriceSelectedHandler: a price), in the form those handlers launch it (see SelectTariffCoroutine).
 */
class SelectTariffCoroutine(
    private val fragment: BuyFragment,
    private val tariffPair: Pair<Profile, Tariff>?,
    private val request: Price?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = SelectTariffCoroutine(fragment, tariffPair, request)
}
