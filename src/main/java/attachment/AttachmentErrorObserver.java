/*
 * Turns each attachment error emitted by the view model into a failure bottom sheet. Null values
 * are ignored. Each known error picks its own message under a shared invalid-attachment title, and
 * the sheet is shown with the CymeRenFragment factory.
 */
package attachment;

import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

public final class AttachmentErrorObserver<T> implements Observer {
    public final AttachmentFragment fragment;

    public AttachmentErrorObserver(AttachmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        final AttachmentViewModel.AttachmentError error = (AttachmentViewModel.AttachmentError) t;
        if (error != null) {
            int messageRes;
            // WRONG_EXTENSION, TOO_MANY_FILES and UNKNOWN each map to a message. Any other
            // constant throws NoWhenBranchMatchedException instead of showing a sheet.
            switch (error) {
                case WRONG_EXTENSION:
                    messageRes = R.string.attachment_invalid_extension;
                    break;
                case TOO_MANY_FILES:
                    messageRes = R.string.attachment_invalid_number_of_attachments;
                    break;
                case UNKNOWN:
                    messageRes = R.string.attachment_unknown_error;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Showing the sheet on the child fragment manager ties it to this fragment rather than
            // to the fragment's parent.
            CymeRenFragment.CymeRenFactory.newInstance(CymeRenFragment.Companion,
                    fragment.getString(R.string.attachment_invalid_attachment_title), this.fragment.getString(messageRes),
                    ProgressState.FAIL,
                    null, null, null, 0L, null, 1016)
                    .show(this.fragment.getChildFragmentManager(), "BottomCymeRen");
        }
    }
}
