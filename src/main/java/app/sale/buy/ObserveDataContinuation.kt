/*
 * Reacts to buy events from the view model. Every event re-enables the buy button. A tariff-price
 * update stores the active tariffs and selects the highest-valued tariff, and a ride-price update
 * stores prices and discount and selects the cheapest price. Other actions change nothing further.
 */
package app.sale.buy

import android.view.View
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.sale.Price
import app.sale.Profile
import app.sale.Tariff
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

private suspend fun BuyFragment.observeDataContinuation(uiEvent: ConsumableValue<ActionMessage<BuyViewModel.BuyEvent>>) {

    // Enabled before the action is inspected, so every event, including the ignored ones, unlocks
    // the button.
    binding.buyButton.setEnabled(true)

    when (uiEvent.value.action) {
        // Generic types are erased, so the cast checks only that data is a List; null or a
        // non-list hides the other-tickets container instead.
        BuyViewModel.BuyEvent.UPDATE_TARIFF_PRICE -> {
            (uiEvent.value.data as? List<Pair<Profile?, Tariff?>>)?.let {

                // Only ACTIVE tariffs are kept, and this list is also what the adapter below
                // shows.
                val listForBlik =
                    it.filter { it.second?.tariffStatus == "ACTIVE" }

                viewModel.paymentMethods = listForBlik

                // Chosen from the whole list, not only active entries, with a missing value
                // counting as 0: values "5", null and "12" pick the "12" entry. An empty list
                // yields null.
                val maxTariff =
                    it.maxByOrNull {
                        val value =
                            it.second?.value ?: "0"

                        value.toInt()
                    }

                updateTariffSelection(
                    maxTariff,
                    null
                )

                otherTicketsAdapter?.let { adapter ->
                    adapter.replaceItems(
                        viewModel.paymentMethods
                    )
                }
            } ?: run {
                binding.otherTicketsContainer.visibility = View.GONE
            }
        }

        BuyViewModel.BuyEvent.UPDATE_RIDE_PRICE -> {
            (uiEvent.value.data as? Pair<List<Price>, Int?>)?.let {

                viewModel.routeStops = it.first
                viewModel.discountId = it.second

                // A null amount counts as 0, so amounts 300, null and 250 select the entry without
                // an amount; an empty list passes null.
                val amountOfLowestPrice =
                    it.first.minByOrNull {
                        it.amount ?: 0
                    }

                updateTariffSelection(
                    null,
                    amountOfLowestPrice
                )
            }
        }
        else -> {
            /* NO OP */
        }
    }
}

/** The entry BuyEventObserver hands the view model's events to (see observeDataContinuation). */
internal suspend fun BuyFragment.handleBuyEvent(uiEvent: ConsumableValue<ActionMessage<BuyViewModel.BuyEvent>>) =
    observeDataContinuation(uiEvent)
