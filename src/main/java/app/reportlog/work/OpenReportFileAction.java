/*
 * Zero-argument action that opens a preview of one attachment model's stored path through the
 * activity. It is the preview handler of the attachment management sheet. Unlike the file-name
 * action, it does not check that the file exists before opening.
 */
package app.reportlog.work;

import app.claim.model.AttachmentModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import kotlin.jvm.internal.Lambda;

public final class OpenReportFileAction extends Lambda<Unit> implements Function0<Unit> {

    public final AttachmentModel attachment;

    public final ReportLogActivity activity;

    public OpenReportFileAction(ReportLogActivity reportLogActivity, AttachmentModel attachmentModel) {
        super(0);
        this.activity = reportLogActivity;
        this.attachment = attachmentModel;
    }

    @Override
    public final Unit invoke() {
        ReportLogActivity activity = this.activity;
        String path = this.attachment.path;
        ReportLogActivity.openFilePreview(activity, path);
        return Unit.INSTANCE;
    }
}
