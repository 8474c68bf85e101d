/*
 * Sends three kinds of activity result back to a PhotoFragment, and index picks the branch. Branch
 * 0 handles a camera permission answer. Branch 1 starts a CropPhotoTask when the activity
 * succeeded. Any other index reads the output URI of a crop and sets the fragment's photo from it.
 * Branches other than 0 do nothing unless the result is successful.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import permission.BottomPermissionSheet;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Picks the switch branch in onActivityResult; every value other than 0 and 1 takes the
     * default branch.
     */
    public final int index;

    public final PhotoFragment owner;

    public ActivityResultHandler(PhotoFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result;
        Unit unit = null;
        PhotoFragment fragment;
        switch (index) {
            case 0:
                fragment = owner;
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(granted, "isGranted");
                if (granted) {
                    fragment.onOpen();
                } else if (!granted && !fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    new BottomPermissionSheet()
                            .show(fragment.getChildFragmentManager(), "BottomPermissionSheet");
                }
                return;
            case 1:
                fragment = this.owner;
                result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
                if (result.getResultCode() == -1) {
                    // getViewLifecycleOwner throws if the fragment has no view, and the launched
                    // coroutine is cancelled when that view lifecycle ends.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
                    CoroutineDispatcher dispatcher = fragment.defaultDispatcher;
                    // defaultDispatcher must be set before a result arrives, or this throws
                    // UninitializedPropertyAccessException naming it.
                    if (dispatcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("defaultDispatcher");
                        throw null;
                    }
                    BuildersKt.launch(
                            scope,
                            dispatcher, CoroutineStart.DEFAULT,
                            new CropPhotoTask(fragment, result, null));
                }
                return;
            default:
                fragment = this.owner;
                result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // An OK result that carries no Intent throws here instead of falling back to
                    // the default photo.
                    Intrinsics.checkNotNull(data);
                    Uri imagePath = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (imagePath != null) {
                        fragment.setPhoto(fragment.getViewModel().photoFromUri(imagePath));
                        unit = Unit.INSTANCE;
                    }
                    // unit stays null only when the extra held no URI, so an OK result without one
                    // resets the photo to the view model's default.
                    if (unit == null)
                        fragment.setPhoto(
                                fragment.getViewModel().defaultPhoto());
                }
                return;
        }
   }
}
