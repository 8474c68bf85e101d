/*
 * Handles the attachment sheet's two buttons and picks its behaviour from the kind it was given: 0
 * opens the photo source dialog, and any other value dismisses the sheet. AttachmentFragment binds
 * kind 0 to its switchOne view and kind 1 to documentText.
 */
package attachment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import app.ui3.AttachmentType;
import app.ui3.PhotoDialogFragment;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int kind;
    public final AttachmentFragment fragment;

    public AttachmentClickListener(AttachmentFragment fragment, final int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AttachmentFragment attachmentFragment = this.fragment;
                int i = AttachmentFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");

                PhotoDialogFragment dialogFragment = PhotoDialogFragment.Companion.newInstance(attachmentFragment,
                        attachmentFragment.getString(R.string.attachment_add), null, AttachmentType.ATTACHMENT, 12);
                // The dialog is stored on the fragment so onOpen and onClose can dismiss it; both
                // throw if no dialog was ever shown.
                attachmentFragment.photoDialogFragment = dialogFragment;
                dialogFragment.show(attachmentFragment.getParentFragmentManager(), "PhotoDialogFragment");
                break;
            }
            default: {
                AttachmentFragment attachmentFragment = this.fragment;
                int i = AttachmentFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");
                // Any kind other than 0 lands here and closes the attachment sheet.
                attachmentFragment.dismiss();
            }
        }
    }
}
