/*
 * Serves as the error action of a create-discount flow: it logs the throwable under a tag built
 * from an empty prefix, the view model's simple class name and createDiscount, then reports the
 * save error status.
 */
package discount.fetch

import app.events.ErrorUtils
import app.logarchive.logError
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel

/** Logs a failed create-discount call and always reports SAVE_DISCOUNT_ERROR. */
class CreateDiscountErrorHandler(
    private val viewModel: DiscountViewModel,
    private val onError: (DiscountViewModel.DiscountStatus) -> Unit,
) : suspend FlowCollector<Nothing>.(Throwable) -> Unit {
    /**
     * The receiver is a FlowCollector<Nothing>, so this action cannot emit a value downstream; the
     * failure ends only in the reported status.
     */
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        viewModel.logRepository.logError(
            ErrorUtils.buildMessage("", viewModel.javaClass.simpleName, "createDiscount"), error
        )
        onError(DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_ERROR)
    }
}
