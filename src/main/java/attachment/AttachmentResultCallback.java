/*
 * Receives the three activity results that AttachmentFragment registers and routes them by kind: 0
 * is a gallery pick, 1 is a camera capture, and any other value is the camera permission answer.
 * Successful picks and captures go to the view model's attachFiles. Each call passes the
 * fragment's allowed extensions, or an empty list when none were given, and a callback that
 * re-renders the attachment list when attachFiles invokes it.
 */
package attachment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import permission.BottomPermissionSheet;

import pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel;

public final class AttachmentResultCallback implements ActivityResultCallback {
    public final int kind;
    public final AttachmentFragment fragment;

    public AttachmentResultCallback(AttachmentFragment fragment, final int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                AttachmentFragment attachmentFragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) result;
                int i = AttachmentFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled pick, or a result with no data URI, adds
                // nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    Uri uri = data == null ? null : data.getData();
                    if (uri != null) {
                        List extensions = attachmentFragment.allowedExtensions;
                        attachmentFragment.getViewModel()
                                .attachFiles(1, uri, attachmentFragment.requireContext(),
                                        extensions == null ? EmptyList.INSTANCE : extensions, new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                attachmentFragment.updateAttachmentList(attachmentFragment.getViewModel().attachments);
                                                return Unit.INSTANCE;
                                            }
                                        });
                    }
                }
                break;
            }
            case 1: {
                AttachmentFragment attachmentFragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) result;
                int i = AttachmentFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");
                // The captured image is read from the view model's photoUri rather than from the
                // result intent; when that URI is null, nothing is added.
                if (activityResult.getResultCode() == -1) {
                    AttachmentViewModel viewModel = attachmentFragment.getViewModel();
                    boolean hasPhotoUri = viewModel.photoUri != null;
                    if (hasPhotoUri) {
                        List extensions = attachmentFragment.allowedExtensions;
                        viewModel.attachFiles(2, attachmentFragment.getViewModel().photoUri, attachmentFragment.requireContext(),
                                extensions == null ? EmptyList.INSTANCE : extensions, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        attachmentFragment.updateAttachmentList(attachmentFragment.getViewModel().attachments);
                                        return Unit.INSTANCE;
                                    }
                                });
                    }
                }
                break;
            }
            default: {
                AttachmentFragment attachmentFragment = this.fragment;
                Boolean isGranted = (Boolean) result;
                int i = AttachmentFragment.DEFAULT_ID;

                Intrinsics.checkNotNullParameter(attachmentFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                // On grant the fragment runs onOpen again, which repeats the permission check
                // before starting the camera path.
                if (isGranted.booleanValue()) {
                    attachmentFragment.onOpen();
                } else if (!isGranted.booleanValue() &&
                        !attachmentFragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    new BottomPermissionSheet().show(attachmentFragment.getParentFragmentManager(), "BottomPermissionSheet");
                }
                break;
            }
        }
    }
}
