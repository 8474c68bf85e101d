/*
 * Window focus listener shared by two screens, with mode choosing which type host is cast to. Mode
 * 0 treats host as ChangePasswordActivity and runs its back handling when focus is gained. Any
 * other mode treats host as LoginActivity and starts the main activity when focus is gained,
 * unless that activity has received a new intent. Losing focus does nothing in either case.
 */
package app.ui.focus;

import android.view.ViewTreeObserver;

import app.base2.ActivityIntentSource;
import app.mainui.MainActivityArgs;
import app.ui.base.MainActivity2;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordActivity;
import pl.fenteto.innompa.module.core.ui.login.LoginActivity;

public final class ActivityFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final MainActivity2 host;
    public final int mode;

    public ActivityFocusListener(MainActivity2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // In mode 0 host must be a ChangePasswordActivity, or this cast throws
                // ClassCastException. Likewise it must be a LoginActivity in any other mode.
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.host;
                int changePasswordMarker = ChangePasswordActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                if (hasFocus) {
                    changePasswordActivity.onBackPressed();
                }
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.host;
                int loginMarker = LoginActivity.placeholderZero;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // When the login screen's newIntentReceived is true, the jump to the main screen
                // is skipped.
                if (hasFocus && !loginActivity.newIntentReceived) {
                    MainActivityArgs mainActivityArgs = new MainActivityArgs(null, false, 7);
                    ActivityIntentSource.ActivityStarter.start(mainActivityArgs, loginActivity);
                }
                return;
        }
    }
}
