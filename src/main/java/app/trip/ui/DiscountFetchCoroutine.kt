/*
 * Asks the discount repository whether the client account has discounts and turns the callback
 * result into a discount status. When discounts exist, discountTypeCoroutine is launched in the
 * view model's scope to refine the status; when none exist, DISCOUNT_EMPTY is posted to
 * discountResult at once.
 */
package app.trip.ui

import androidx.lifecycle.viewModelScope
import app.discount2.DiscountRepository
import kotlinx.coroutines.launch
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.MainTripViewModel

suspend fun discountFetchCoroutine(viewModel: MainTripViewModel, clientAccountId: Int) {
    // States other than DISCOUNT_EXIST and DISCOUNT_EMPTY publish nothing, so the switch stays unchanged.
    viewModel.discountRepository.hasDiscounts(clientAccountId) { result, discountList ->

        when (result) {
            // The discount list from the callback is passed on, so the tariff check sees only what
            // the repository returned.
            DiscountRepository.DiscountState.DISCOUNT_EXIST -> viewModel.viewModelScope.launch {
                discountTypeCoroutine(viewModel, discountList)
            }

            DiscountRepository.DiscountState.DISCOUNT_EMPTY -> viewModel.discountResult.value =
                ConsumableValue(ActionMessage(MainTripViewModel.DiscountStatus.DISCOUNT_EMPTY, null))

            else -> Unit
        }
    }
}
