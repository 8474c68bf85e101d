/*
 * Once the Google Pay task has succeeded, stores whether Google Pay is usable and Bluetooth is
 * enabled as the user-data-confirmed flag; otherwise nothing is stored, and failures are only
 * logged.
 */
package app.mainui

import app.logarchive.logError
import com.google.android.gms.tasks.Task
import kotlin.coroutines.cancellation.CancellationException
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

class FetchGooglePayCardCoroutine(
    private val googlePayTask: Task<Boolean>,
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        try {
            if (googlePayTask.isSuccessful) {
                val result =
                    viewModel.canUseGooglePayTask.result && viewModel.bluetoothManager.enabled
                viewModel.userAccountProtoStore.setUserDataConfirmed(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.logRepository.logError("Fetch google pay card error", e)
        }
    }
}
