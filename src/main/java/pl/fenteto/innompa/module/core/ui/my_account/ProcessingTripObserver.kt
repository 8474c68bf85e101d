/*
 * Collects the repository's processing-trip flow, sends each value to the biometric section's
 * loading state through ProcessingTripFlowCollector, and passes errors to
 * ProcessingTripErrorHandler.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class ProcessingTripObserver(private val activity: MyAccountActivity) {

    suspend fun observe() {
        val processingTripFlow = activity.viewModel.ciCoRepository.getProcessingTrip()

        processingTripFlow
            .onEach(
                action = ProcessingTripFlowCollector(
                    activity = activity,
                )::emit
            )
            .catch(
                action = ProcessingTripErrorHandler(
                    activity = activity,
                )::invoke
            )
            .collect()
    }
}
