/*
 * Kotlin no-argument function that shows a toast with the disable_login_option string and then
 * starts the activity described by MainActivityArgs, both from the MenuNavigator's context.
 */
package app.di2;

import android.widget.Toast;

import app.base2.ActivityIntentSource.ActivityStarter;
import app.mainui.MainActivityArgs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableLoginAction extends Lambda implements Function0 {
    public final ScreenDependencies navConfigurator;

    public DisableLoginAction(ScreenDependencies screenDependencies) {
        super(0);
        this.navConfigurator = screenDependencies;
    }

    @Override
    public final Object invoke() {
        Toast.makeText(this.navConfigurator.menuNavigator.getContext(), this.navConfigurator.menuNavigator.getContext().getText(pl.fenteto.innompa.m2go.R.string.disable_login_option), 0).show();
        // The toast is requested first and the start second; getContext() is called again for each
        // of its three uses.
        ActivityStarter.start(new MainActivityArgs(67108864, false, 6), this.navConfigurator.menuNavigator.getContext());
        return Unit.INSTANCE;
    }
}
