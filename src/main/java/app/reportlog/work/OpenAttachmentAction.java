/*
 * Opens a file preview for an attachment named by file name, resolved inside the view model's
 * attachment cache directory. The name is joined to the cache directory, and the preview starts
 * only if a file already exists at that path. A name with no cached file does nothing and shows no
 * error.
 */
package app.reportlog.work;

import java.io.File;

import app.repository.AttachmentCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenAttachmentAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ReportLogActivity activity;

    public OpenAttachmentAction(ReportLogActivity reportLogActivity) {
        super(1);
        this.activity = reportLogActivity;
    }

    @Override
    public final Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        ReportLogViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        AttachmentCache attachmentCache = viewModel.attachmentCache;
        File directory = attachmentCache.getDirectory();
        // The name is taken relative to the cache directory, and nothing here creates the file.
        File file = new File(directory, str);
        if (!file.exists()) {
            file = null;
        }
        if (file != null) {
            ReportLogActivity activity = this.activity;
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "file.path");
            // The static helper on the activity receives the resolved path as a string.
            ReportLogActivity.openFilePreview(activity, path);
        }
        return Unit.INSTANCE;
    }
}
