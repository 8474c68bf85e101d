/*
 * Same logout-then-login action as MyAccountLogoutAction, kept as its own class; the
 * change-password dialog wraps it in a PresenterActionAdapter as its button listener. The user
 * manager logs out before LoginActivityArgs(1, true) starts the login screen.
 */
package app.myaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base2.ActivityIntentSource;
import app.login.LoginActivityArgs;

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;

public final class MyAccountSecondaryLogoutAction extends Lambda implements Function0 {
    public final MyAccountActivity activity;

    public MyAccountSecondaryLogoutAction(MyAccountActivity activity) {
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
