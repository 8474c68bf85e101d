/*
 * No-argument action that logs the user out through the activity's view model and then starts the
 * login screen with LoginActivityArgs(1, true). The change-password result dialog uses it as its
 * timeout action.
 */
package app.myaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base2.ActivityIntentSource;
import app.login.LoginActivityArgs;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;

public final class MyAccountLogoutAction extends Lambda implements Function0 {
    public final MyAccountActivity activity;

    public MyAccountLogoutAction(MyAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MyAccountActivity activity = this.activity;
        activity.getViewModel().userManager.logout();
        ActivityIntentSource.ActivityStarter.start(new LoginActivityArgs(1, true), activity);
        return Unit.INSTANCE;
    }
}
