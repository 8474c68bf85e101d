/*
 * Saves the claim with the current text of the attachment input field and reflects the update on
 * screen. updateClaim yields ClaimUpdateState values handled by UpdateClaimStateCoroutine. A
 * thrown exception goes to UpdateClaimErrorCoroutine, which logs it and shows the same failure
 * sheet as the Error state. Only Ready leads to the success sheet, whose hide callback closes the
 * activity.
 */
package app.reportlog.work

import app.ixmenix.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity
import app.cymeren.CymeRenFragment as BottomCymeRenFragment
import app.cymeren.ProgressState

class UpdateClaimCoroutine constructor(
    private val activity: ReportLogActivity
) : suspend (CoroutineScope) -> Unit {
    /** The form StartExportAction launches; the completion is supplied by the launch. */
    constructor(activity: ReportLogActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = scope.invoke()

    @JvmName("invokeIn")
    suspend operator fun CoroutineScope.invoke() {
        // The field text is read once here, so edits made while the update runs are not sent.
        val flow = activity.viewModel.updateClaim(activity.binding.attachment.textInputField.text.toString())
        val stateHandler = UpdateClaimStateCoroutine(activity)
        val stateFlow = flow.onEach { stateHandler(it) }
        val errorHandler = UpdateClaimErrorCoroutine(activity)
        // catch also covers exceptions thrown by the state handler, since it sits after onEach.
        val catching = stateFlow.catch { errorHandler(it) }
        catching.collect()
    }

    class UpdateClaimStateCoroutine(private val activity: ReportLogActivity) {
        suspend operator fun invoke(value: ClaimUpdateState) {
            when (value) {
                is ClaimUpdateState.Pending -> {
                    AppHelpers.setVisible(activity.binding.reportLogProgress, true)
                }
                is ClaimUpdateState.Ready -> {
                    AppHelpers.setVisible(activity.binding.reportLogProgress, false)
                    val sheet = BottomCymeRenFragment.newInstance(
                        message = activity.getString(R.string.activity_report_log_update_success),
                        state = ProgressState.SUCCESS
                    )
                    sheet.show(activity.supportFragmentManager, "BottomCymeRen")
                    // Dismissal and finish() wait until the sheet is hidden, so the success
                    // message is seen before the screen closes.
                    sheet.onHideCallback = {
                        sheet.dismiss()
                        activity.finish()
                    }
                }
                is ClaimUpdateState.Error -> {
                    activity.showErrorSheet(activity.getString(R.string.activity_report_log_update_failure))
                }
            }
        }
    }

    class UpdateClaimErrorCoroutine(private val activity: ReportLogActivity) {
        suspend operator fun invoke(value: Throwable) {
            activity.viewModel.logError("updateClaim error")
            activity.showErrorSheet(activity.getString(R.string.activity_report_log_update_failure))
        }
    }
}
