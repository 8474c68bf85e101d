/*
 * Serves as the catch action for the trip-processing flow; it logs a fixed message and does not
 * rethrow, so collection ends without an exception.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingTripErrorHandler(
    private val activity: MyAccountActivity,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        cause: Throwable,
    ) {
        activity.viewModel.logError("isTripProcessing catch error")
    }
}
