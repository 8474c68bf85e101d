/*
 * Handles two activity results for MyAccountActivity, picked by resultKind. Kind 0 follows a
 * verification step: a successful result whose data carries ACTION_VERIFIED set to true moves on
 * to the change-password screen through the activity's launcher, and anything else shows an
 * incorrect-PIN warning sheet. Any other kind follows the change-password screen: a successful
 * result shows an info sheet that ends in logout, while any other result does nothing.
 */
package app.myaccount;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.bottomdialog.BottomDialogFragment;
import app.bottomdialog.PresenterActionAdapter;
import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordActivity;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;

public final class MyAccountResultCallback implements ActivityResultCallback {
    /**
     * 0 selects the verification handling; every other value selects the change-password handling.
     */
    public final int resultKind;
    public final MyAccountActivity activity;

    public MyAccountResultCallback(MyAccountActivity activity, int resultKind) {
        this.resultKind = resultKind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (resultKind) {
            case 0: {
                MyAccountActivity activity = this.activity;
                ActivityResult activityResult = (ActivityResult) result;
                ProgressState state = ProgressState.WARNING;
                // -1 is Activity.RESULT_OK; cancelled or failed results go straight to the
                // warning.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // Missing data, or an ACTION_VERIFIED flag that is false or absent, also falls
                    // through to the warning, so only an explicit true opens the change-password
                    // screen.
                    if (data != null && data.getBooleanExtra("ACTION_VERIFIED", false)) {
                        ActivityResultLauncher<Intent> launcher = activity.requestChangePassword;
                        launcher.launch(new Intent(activity, ChangePasswordActivity.class));
                        return;
                    }
                }
                // Shown as a warning sheet under the BottomCymeRen tag.
                CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion,
                        activity.getString(R.string.incorrect_pin_code),
                        activity.getString(R.string.incorrect_pin_code_description), state, null, null, null, 0L,
                        null, 1016)
                        .show(activity.getSupportFragmentManager(), "BottomCymeRen");
                return;
            }
            default: {
                MyAccountActivity activity = this.activity;
                ActivityResult activityResult = (ActivityResult) result;
                // Only RESULT_OK shows the dialog; a cancelled change-password screen leaves this
                // activity as it was.
                if (activityResult.getResultCode() == -1) {
                    BottomDialogFragment.Mode dialogType =
                            BottomDialogFragment.Mode.INFO_ONE_BUTTON_WITH_LINEAR_PROGRESS;
                    String title = activity.getString(R.string.change_password_bottom_dialog_title);
                    String description = activity.getString(R.string.change_password_bottom_dialog_description);
                    BottomDialogFragment.Style dialogStyle = BottomDialogFragment.Style.INFO;
                    BottomDialogFragment dialog = BottomDialogFragment.Companion.newInstance(dialogType, title,
                            description, activity.getString(R.string.my_accout_log_out), null, dialogStyle, null, false);
                    dialog.show(activity.getSupportFragmentManager(), "BottomDialogFragmentTag");
                    // The action fields are set right after show(). Both buttons log out and
                    // return to login.
                    // The sheet is not cancelable: it can only end in the logout, either from the
                    // OK button (listener) or when its five-second countdown runs out (onTimeout).
                    dialog.setOnTimeout(new MyAccountLogoutAction(activity));
                    // A second logout action instance is wrapped for the button listener; it does
                    // the same as the timeout action.
                    MyAccountSecondaryLogoutAction secondaryLogoutAction = new MyAccountSecondaryLogoutAction(activity);
                    dialog.listener = new PresenterActionAdapter(secondaryLogoutAction);
                }
                return;
            }
        }
    }
}
