/*
 * Passes the stored profile and tariff pair to the fragment's tariff selection update, with a null
 * second argument.
 */
package app.sale.buy

import app.sale.Profile
import app.sale.Tariff

class ObserveDataCoroutine(private val fragment: BuyFragment, private val transform: Pair<Profile, Tariff>) {
    suspend operator fun invoke() {
        fragment.updateTariffSelection(transform, null)
    }
}
