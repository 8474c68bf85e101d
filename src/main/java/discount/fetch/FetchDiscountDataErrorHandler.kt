/*
 * Logs a throwable from the discount load to the view model's log repository, tagged with the view
 * model's class name, an empty screen id and a fixed function label.
 */
package discount.fetch

import app.logarchive.logError
import app.events.ErrorUtils
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

/** Logs a failure of loading the discounts. */
class FetchDiscountDataErrorHandler(private val viewModel: DiscountViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.logRepository.logError(
            ErrorUtils.errorLocation(
                screenId = "", classname = viewModel.javaClass.simpleName, functionName = "discountRepository.getDiscountTypeList(kindOfTransport)"
            ), e
        )
    }
}
