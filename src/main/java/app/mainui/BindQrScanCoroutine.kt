/*
 * While the activity is at least started, collects the repository's QR scan enabled flag and
 * applies each value to the bottom menu's planner enabled state. whenStarted pauses this block
 * while the activity is below started and cancels it when the lifecycle is destroyed. A failure in
 * the flow is caught and logged as a fixed message, which ends collection without rethrowing.
 */
package app.mainui

import app.logarchive.logError
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.main.MainActivity

class BindQrScanCoroutine(private val activity: MainActivity) {
    suspend fun run() = activity.whenStarted { QrScanEnabledCoroutine(activity).run() }

    class QrScanEnabledCoroutine(private val activity: MainActivity) {
        suspend fun run() {
            val viewModel = activity.viewModel
            val flow = viewModel.ciCoRepository.qrScanButtonIsEnabled
            val collector = QrScanStateCollector(activity)
            val mapped = flow.onEach(collector::run)
            val coroutine = QrScanErrorHandler(activity)
            // collect() with no action only drives onEach, so this suspends until the flow
            // completes or fails; catch absorbs any upstream error after logging it.
            mapped.catch { coroutine.run(it) }.collect()
        }

        class QrScanStateCollector(private val activity: MainActivity) {
            suspend fun run(isEnabled: Boolean) {
                activity.binding.bottomMenu.setPlannerEnabled(isEnabled)
            }
        }

        class QrScanErrorHandler(private val activity: MainActivity) {
            suspend fun run(error: Throwable) {
                activity.viewModel.logRepository.logError("qrScanButtonIsEnabled error", null)
            }
        }
    }
}
