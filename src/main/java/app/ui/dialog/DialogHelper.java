/*
 * Prepares an AlertDialog builder for an activity, with a fixed theme resource and cancelling
 * turned off. It also holds fields for the built dialog and its visible flag.
 */
package app.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
    public final AlertDialog.Builder builder;
    public AlertDialog dialog;
    public boolean visible;

    public DialogHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity, 16973838);
        this.builder = alertBuilder;
        // With cancelling off, neither the back key nor a touch outside dismisses the dialog.
        alertBuilder.setCancelable(false);
    }
}
