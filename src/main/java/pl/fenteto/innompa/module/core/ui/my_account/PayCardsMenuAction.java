/*
 * A no-argument callback that logs a pay-cards navigation entry under the "menu" tag and then
 * opens the navigator's screen, but only when canOpenMenu(false) allows it.
 */
package pl.fenteto.innompa.module.core.ui.my_account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import menu.MenuNavigator;

public final class PayCardsMenuAction extends Lambda implements Function0 {
    public final MyAccountActivity activity;

    public PayCardsMenuAction(MyAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MyAccountActivity myAccountActivity = this.activity;
        MenuNavigator menuNavigator = myAccountActivity.getViewModel().menuNavigator;
        // The log entry is written before the check, so it appears even when the screen is not
        // opened.
        menuNavigator.logRepository.log("Menu navigate to pay cards", "menu");
        if (menuNavigator.canOpenMenu(false)) {
            // The navigator's own context is passed to openScreen, not the held activity.
            menuNavigator.openScreen.invoke(menuNavigator.getContext());
        }
        return Unit.INSTANCE;
    }
}
