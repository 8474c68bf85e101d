package app.reportlog.work

import app.claim.model.AttachmentModel
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel

internal class SetAttachmentCoroutine(
    private val viewModel: ReportLogViewModel,
    private val attachment: AttachmentModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * SendClaimUpdateCoroutine reads this value back and uploads it before it updates the claim.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logDetails.emit(attachment)
    }
}
