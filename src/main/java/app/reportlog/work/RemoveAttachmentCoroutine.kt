package app.reportlog.work

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel

class RemoveAttachmentCoroutine constructor(
    private val viewModel: ReportLogViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // The only step; subscribers of logDetails receive null.
        viewModel.logDetails.emit(null)
    }
}
