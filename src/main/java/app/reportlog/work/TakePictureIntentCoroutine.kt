/*
 * Asks the view model for a flow of camera Intents and starts each emitted Intent through the
 * activity's photoFromCameraResultLauncher. Failures are only logged, tagged with the exception's
 * simple class name; nothing is shown to the user.
 */
package app.reportlog.work

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity

class TakePictureIntentCoroutine constructor(private val activity: ReportLogActivity) {

    suspend operator fun CoroutineScope.invoke() {
        val flow: Flow<Intent> = activity.viewModel.createTakePictureIntent(activity)
        val successHandler = TakePictureIntentSuccessCoroutine(activity)
        val stateFlow = flow.onEach { successHandler(it) }
        val errorHandler = TakePictureIntentErrorCoroutine(activity)
        // Placed after onEach, catch also receives exceptions thrown by the launcher call, not
        // only those raised while building the Intent.
        val catching = stateFlow.catch { errorHandler(it) }
        catching.collect()
    }

    class TakePictureIntentSuccessCoroutine(private val activity: ReportLogActivity) {
        suspend operator fun invoke(value: Intent) {
            activity.photoFromCameraResultLauncher.launch(value)
        }
    }

    class TakePictureIntentErrorCoroutine(private val activity: ReportLogActivity) {
        suspend operator fun invoke(error: Throwable) {
            activity.viewModel.logError("createTakePictureIntent error: ${error::class.java.simpleName}")
        }
    }
}
