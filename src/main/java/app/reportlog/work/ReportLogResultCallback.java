/*
 * One activity-result callback class serves three registrations on the report log screen, chosen
 * by the type number given at construction. Type 0 takes an OK result carrying a data URI and
 * launches a coroutine that adds that file. Type 1 takes an OK result and uses the photo URI kept
 * in the view model. Any other type treats the result as a camera permission answer. A grant calls
 * onOpen; a denial shows a permission sheet when the system would not show a rationale.
 */
package app.reportlog.work;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.LifecycleOwnerKt;
import permission.BottomPermissionSheet;
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReportLogResultCallback implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult. The result object must match it, an ActivityResult
     * for 0 and 1 and a Boolean otherwise, or the cast fails.
     */
    public final int callbackType;
    public final ReportLogActivity activity;

    public ReportLogResultCallback(ReportLogActivity reportLogActivity, int i) {
        this.callbackType = i;
        this.activity = reportLogActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.callbackType;
        ReportLogActivity activity = this.activity;

        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // -1 is Activity.RESULT_OK, so a cancelled result or one without returned data is
                // ignored.
                if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
                    Uri data = activityResult.getData().getData();
                    if (data != null) {
                        // The coroutine gets 1 here and 2 on the photo URI path. It runs in the
                        // activity's lifecycle scope, which cancels it if the activity is
                        // destroyed.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddPhotoCoroutine(activity, 1, data, null));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the result code is checked here; the image location comes from the view
                // model's photoUri, not from the result intent.
                if (activityResult2.getResultCode() == -1) {
                    // A null photoUri makes an OK result do nothing.
                    if ((activity.getViewModel().photoUri != null ? 1 : 0) != 0) {
                        Uri uri = activity.getViewModel().photoUri;
                        if (uri != null) {
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddPhotoCoroutine(activity, 2, uri, null));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("photoUri");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                Boolean isGranted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                if (isGranted.booleanValue()) {
                    activity.onOpen();
                    return;
                } else if (!isGranted.booleanValue() && !activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    new BottomPermissionSheet().show(activity.getSupportFragmentManager(), "BottomPermissionSheet");
                    return;
                } else {
                    return;
                }
        }
    }
}
