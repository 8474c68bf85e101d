/*
 * Handles the results of several MyDataActivity launchers, with callbackId choosing the branch,
 * and together they step through changing the avatar photo. A granted camera permission calls
 * onOpen, and a denial with no rationale shows a permission sheet. A successful pick is re-encoded
 * as a PNG in the cache directory, or avatarUri is used without data, and sent to a square crop
 * when a URI exists. A successful crop stores its output as galleryUri and opens PIN verification.
 * A verified PIN starts a photo update in the view model scope; a failed or unverified result
 * clears galleryUri and reopens the photo dialog.
 */
package app.mydata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import permission.BottomPermissionSheet;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;

import app.cymeren.CymeRenFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public final class MyDataResultHandler implements ActivityResultCallback {
    /**
     * Also fixes the type result must have: Boolean for 0 and ActivityResult for every other
     * value, so a mismatch fails the cast in that branch.
     */
    public final int callbackId;
    public final MyDataActivity activity;

    public MyDataResultHandler(MyDataActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    // 0: camera permission, 1: picked photo, 2: cropped photo, otherwise: PIN verification.
    @Override
    public final void onActivityResult(Object result) {
        // The catch only rethrows the same Throwable, so a failure, such as an IOException from
        // writing the temp file, still reaches whoever called onActivityResult.
        try {
            int callbackId = this.callbackId;
            File fallbackDir = null;
            switch (callbackId) {
                case 0: {
                    MyDataActivity activity = this.activity;
                    Boolean granted = (Boolean) result;
                    int DEFAULT_TAB_INDEX = MyDataActivity.DEFAULT_TAB_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(granted, "isGranted");
                    // granted is unboxed here, and the null check above throws first if result was
                    // null. On a denial, a false rationale result means the system will no longer
                    // show its own prompt, so the sheet is shown instead; when a rationale is
                    // expected, nothing happens.
                    if (granted) {
                        activity.onOpen();
                    } else if (!granted && !activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        new BottomPermissionSheet().show(activity.getSupportFragmentManager(), "BottomPermissionSheet");
                    }
                    return;
                }
                case 1: {
                    MyDataActivity activity = this.activity;
                    ActivityResult activityResult = (ActivityResult) result;
                    int DEFAULT_TAB_INDEX = MyDataActivity.DEFAULT_TAB_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // -1 is Activity.RESULT_OK; a cancelled pick leaves everything unchanged.
                    if (activityResult.getResultCode() == -1) {
                        MyDataViewModel model = activity.getViewModel();
                        Intent resultIntent = activityResult.getData();
                        Uri data;
                        if (resultIntent != null) {
                            data = resultIntent.getData();
                        } else {
                            data = null;
                        }
                        model.getClass();
                        Uri uri;
                        if (data != null) {
                            // The picked content is decoded fully and written back out as a PNG,
                            // so the crop step always gets a local file URI.
                            ImageDecoder.Source source = ImageDecoder.createSource(activity.getContentResolver(), data);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(source, "createSource(context.con…esolver, currentPhotoUri)");
                            Bitmap bitmap;
                            try {
                                bitmap = ImageDecoder.decodeBitmap(source);
                            } catch (java.io.IOException exception) {
                                // A decode failure returns at once: no file is written and no crop
                                // is launched.
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "decodeBitmap(source)");
                            File cacheDir;
                            // The file name is fixed, so each pick overwrites the last
                            // tmp_image.png; if getCacheDir() gave null, the parent is the null
                            // fallbackDir and the name resolves against the process's current
                            // directory.
                            File imageFile = new File((cacheDir = activity.getCacheDir()) != null ? cacheDir.getAbsoluteFile() : fallbackDir, "tmp_image.png");
                            // try-with-resources closes the stream even when compress or flush
                            // throws; such an IOException goes to the outer catch.
                            try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.flush();
                            }
                            uri = Uri.fromFile(imageFile);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
                        } else {
                            // With no picked URI, the stored avatarUri is used instead, and it may
                            // itself be null.
                            uri = model.avatarUri;
                        }
                        Intent intent;
                        if (uri != null) {
                            intent = new Intent();
                            Bundle bundle = new Bundle();
                            // Input and output are the same URI, so the crop overwrites its source
                            // file; the 1.0 by 1.0 ratio keeps the result square.
                            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
                            bundle.putParcelable("com.yalantis.ucrop.OutputUri", uri);
                            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
                            intent.setClass(activity, UCropActivity.class);
                            intent.putExtras(bundle);
                        } else {
                            intent = new Intent();
                        }
                        // If imagePickerLauncher is not set yet, nothing is launched and the
                        // result is lost.
                        ActivityResultLauncher launcher = activity.imagePickerLauncher;
                        if (launcher != null) {
                            launcher.launch(intent);
                        }
                    }
                    return;
                }
                case 2: {
                    MyDataActivity activity = this.activity;
                    ActivityResult activityResult = (ActivityResult) result;
                    int DEFAULT_TAB_INDEX = MyDataActivity.DEFAULT_TAB_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (activityResult.getResultCode() == -1) {
                        Intent resultIntent = activityResult.getData();
                        if (resultIntent != null) {
                            // getParcelableExtra yields null when the output extra is absent,
                            // which clears galleryUri; PIN verification opens on RESULT_OK even
                            // without result data.
                            activity.getViewModel().galleryUri = (Uri) resultIntent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        }
                        ActivityResultLauncher launcher = activity.fileLauncher;
                        if (launcher != null) {
                            launcher.launch(new Intent(activity, VerifyPinActivity.class));
                        }
                    }
                    return;
                }
                default: {
                    MyDataActivity activity = this.activity;
                    ActivityResult activityResult = (ActivityResult) result;
                    int DEFAULT_TAB_INDEX = MyDataActivity.DEFAULT_TAB_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                    if (activityResult.getResultCode() == -1) {
                        Intent resultIntent = activityResult.getData();
                        // The int ternary is only a boolean test: it passes just for an intent
                        // carrying ACTION_VERIFIED set to true.
                        if ((resultIntent == null || !resultIntent.getBooleanExtra("ACTION_VERIFIED", false) ? 0 : 1) != 0) {
                            // The bottom sheet is shown before any bitmap is decoded, so it
                            // appears even when this branch later returns without starting an
                            // update.
                            CymeRenFragment.CymeRenFactory.newInstance(CymeRenFragment.Companion, null, null, null, null, null, null, 0L, null, 1023).show(activity.getSupportFragmentManager(), "BottomCymeRen");
                            Uri uri = activity.getViewModel().galleryUri;
                            kotlinx.coroutines.CoroutineScope scope;
                            UpdatePhotoCoroutine coroutine;
                            if (uri != null) {
                                // A cropped gallery image takes priority over the stored avatar.
                                Bitmap bitmap = activity.getViewModel().decodeAvatarBitmap(uri);
                                MyDataViewModel model = activity.getViewModel();
                                model.getClass();
                                scope = androidx.lifecycle.ViewModelKt.getViewModelScope(model);
                                coroutine = new UpdatePhotoCoroutine(model, bitmap, activity, null);
                            } else {
                                MyDataViewModel model = activity.getViewModel();
                                Uri avatarUri = model.avatarUri;
                                Bitmap bitmap;
                                if (avatarUri != null) {
                                    bitmap = model.decodeAvatarBitmap(avatarUri);
                                } else {
                                    bitmap = null;
                                }
                                // With neither a gallery URI nor a decodable avatar, the method
                                // returns here, so galleryUri is not cleared and the photo dialog
                                // is not shown.
                                if (bitmap == null) {
                                    return;
                                }
                                MyDataViewModel model1 = activity.getViewModel();
                                model1.getClass();
                                scope = androidx.lifecycle.ViewModelKt.getViewModelScope(model1);
                                coroutine = new UpdatePhotoCoroutine(model1, bitmap, activity, null);
                            }
                            // The update runs in the view model's scope rather than the activity's
                            // lifecycle scope, so it is not cancelled by a configuration change of
                            // the activity.
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                            return;
                        }
                    }
                    // Reached on a non-OK result or an unverified PIN: the pending crop is dropped
                    // and the photo dialog, when one exists, is shown again.
                    activity.getViewModel().galleryUri = null;
                    androidx.fragment.app.DialogFragment photoDialog = activity.photoDialog;
                    if (photoDialog != null) {
                        photoDialog.show(activity.getSupportFragmentManager(), "PhotoDialogFragment");
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (file I/O) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast checks nothing at run time and the original exception
        // object is thrown; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
