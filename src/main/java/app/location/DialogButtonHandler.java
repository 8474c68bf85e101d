/*
 * Click listener shared by two dialogs. The type chosen at construction decides how target and
 * context are cast: type 0 serves the skip button of the biometrics-not-configured dialog, and any
 * other type confirms through MainViewModelHelper.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.events.MainViewModelHelper;
import app.screens.ScreenClasses;

public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Context context;

    public DialogButtonHandler(Object target, FragmentActivity activity, int type) {
        this.type = type;
        this.target = target;
        this.context = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // The casts assume that target and context match the type. A mismatch throws
                // ClassCastException on click.
                BiometricController this$0 = (BiometricController) this.target;
                Activity activity = (Activity) this.context;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$context");
                // DISMISS is posted before the main activity starts. postValue delivers it later
                // on the main thread, so observers see it only after this click handler returns.
                this$0.state.postValue(BiometricController.BiometricState.DISMISS);
                activity.startActivity(new Intent(activity, ScreenClasses.MAIN_ACTIVITY_CLASS));
                return;
            default:
                MainViewModelHelper this$02 = (MainViewModelHelper) this.target;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                MainViewModelHelper.onDialogConfirmed(context);
                return;
        }
    }
}
