/*
 * Clears the report's log details by emitting null into the view model's logDetails; as a suspend
 * (CoroutineScope) -> Unit it can be launched directly, and its second constructor drops the
 * completion it receives.
 */
package app.reportlog.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel

class RemoveAttachmentCoroutine constructor(
    private val viewModel: ReportLogViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form SubmitReportAction launches; the completion is supplied by the launch. */
    constructor(viewModel: ReportLogViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = scope.invoke()

    @JvmName("invokeIn")
    suspend operator fun CoroutineScope.invoke() {
        viewModel.logDetails.emit(null)
    }
}
