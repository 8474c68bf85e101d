/*
 * Configures the view model's QR scan blocker from stored parameters and the lazily loaded
 * blockade value, then asks the view model to check availability.
 */
package app.cico

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel

class InitBlockerCollector(private val viewModel: CicoViewModel) : suspend (CoroutineScope) -> Unit {

    /** Runs as a coroutine block of the check-in activity. */
    override suspend fun invoke(scope: CoroutineScope) = initBlocker()


    suspend fun initBlocker() {
        // Each argument is its flow's first emission, with null turned into 0.
        viewModel.qrCodeBlocker.configureVariables(
            viewModel.mmmRepository.getParamInt("QRScanNumber", 2).first() ?: 0,
            viewModel.mmmRepository.getParamInt("QRScanMaxTime", 300).first() ?: 0,
            viewModel.qrScanBlockadeLazy.value.first() ?: 0
        )

        viewModel.checkAvailability()
    }
}
