/*
 * Decides between a full and a partial discount by loading the tariff profile of the first
 * discount and checking its theRightToDiscount value. The chosen status is posted to the view
 * model's discountResult.
 */
package app.trip.ui

import kotlinx.coroutines.flow.first
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.MainTripViewModel

suspend fun discountTypeCoroutine(viewModel: MainTripViewModel, discountList: List<DiscountsV4Response.Embedded.DiscountV4Response?>?) {
    // A null or empty list, a null first entry or a null tariffProfileId all fall back to id 0.
    val productId = discountList?.firstOrNull()?.tariffProfileId ?: 0
    // first() suspends until the flow emits once and then stops collecting.
    val tariffResponse = viewModel.productRepository.fetchTariffProfile(productId)
        .first()

    (tariffResponse?.theRightToDiscount == "Free").let { has100Percent ->
        viewModel.discountResult.value = ConsumableValue(
            if (has100Percent) {
                ActionMessage(MainTripViewModel.DiscountStatus.DISCOUNT_100_PERCENT, null)
            } else {
                ActionMessage(MainTripViewModel.DiscountStatus.DISCOUNT_EXIST, null)
            },
        )
    }
}
