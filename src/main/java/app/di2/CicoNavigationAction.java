/*
 * Kotlin no-argument function that opens the account screen for a logged-in user and the
 * not-logged screen otherwise. Both screens get the same integer argument and start from the
 * MenuNavigator's context.
 */
package app.di2;

import app.base2.ActivityIntentSource.ActivityStarter;
import app.myaccount.MyAccountActivityArgs;
import app.notlogged.NotLoggedArgs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CicoNavigationAction extends Lambda implements Function0 {

    public final ScreenDependencies navConfigurator;

    public CicoNavigationAction(ScreenDependencies screenDependencies) {
        super(0);
        this.navConfigurator = screenDependencies;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The login state is read at each invoke(), not when the action is built, so one instance
        // follows later logins and logouts.
        if (this.navConfigurator.userManager.isLoggedIn()) {
            ActivityStarter.start(new MyAccountActivityArgs(67108864), this.navConfigurator.menuNavigator.getContext());
        } else {
            ActivityStarter.start(new NotLoggedArgs(67108864), this.navConfigurator.menuNavigator.getContext());
        }
        return Unit.INSTANCE;
    }
}
