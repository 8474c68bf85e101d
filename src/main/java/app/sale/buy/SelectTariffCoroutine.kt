package app.sale.buy

import app.sale.Price
import app.sale.Profile
import app.sale.Tariff

suspend fun SelectTariffCoroutine(
    fragment: BuyFragment,
    tariffPair: Pair<Profile, Tariff>,
    request: Price
) {
    fragment.updateTariffSelection(tariffPair, request)
    // The button state is recomputed after the selection changes; `_binding!!` throws if the view
    // is already gone.
    fragment._binding!!.button.setButtonEnabled(fragment.validAllConditions())
}
