/*
 * Handles a click on the report log screen's add-attachment control by reading the view model's
 * current attachment state and choosing one of two dialogs. When an attachment is already present,
 * a management sheet opens. Its preview action opens the file, and its remove action starts
 * removal through the view model. Otherwise a photo picker bottom sheet is built, stored in the
 * activity's bottomSheet field, read back from that field and shown.
 */
package app.reportlog.work;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.attachment2.ManageAttachmentFragment;
import app.claim.model.AttachmentModel;
import app.ui3.AttachmentType;
import app.ui3.PhotoDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 over the clicked view. The view is only null-checked, and all state comes from the
 * activity.
 */
public final class AddAttachmentClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final ReportLogActivity activity;

    public AddAttachmentClickListener(ReportLogActivity reportLogActivity) {
        super(1);
        this.activity = reportLogActivity;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // A non-null value means an attachment is already attached, so the user gets options for
        // the existing one instead of the add flow.
        AttachmentModel attachmentModel = (AttachmentModel) this.activity.getViewModel().logDetailsState.getValue();
        if (attachmentModel != null) {
            OpenReportFileAction openReportFileAction = new OpenReportFileAction(this.activity, attachmentModel);
            SubmitReportAction submitReportAction = new SubmitReportAction(this.activity);
            ManageAttachmentFragment manageAttachmentFragment = new ManageAttachmentFragment();
            // Both handlers are assigned as fields before show is called on the fragment.
            manageAttachmentFragment.onPreviewClick = openReportFileAction;
            manageAttachmentFragment.onRemoveClick = submitReportAction;
            manageAttachmentFragment.show(this.activity.getSupportFragmentManager(), "ManageAttachmentFragment");
        } else {
            ReportLogActivity activity = this.activity;
            String string = activity.getString(R.string.attachment_add);
            // The new sheet goes into the activity's bottomSheet field, which the following lines
            // read back to show it.
            this.activity.bottomSheet = PhotoDialogFragment.Factory.newInstance(activity, string, null, AttachmentType.ATTACHMENT, 12);
            ReportLogActivity reportLogActivity = this.activity;
            DialogFragment bottomSheet = reportLogActivity.bottomSheet;
            // The sheet is read from the field rather than from the factory result, and show runs
            // only if the field holds a sheet.
            if (bottomSheet != null) {
                bottomSheet.show(reportLogActivity.getSupportFragmentManager(), "PhotoDialogFragment");
            }
        }
        return Unit.INSTANCE;
    }
}
