/*
 * Handles the account entry of the bottom menu as a no-argument Kotlin function: it logs the tap,
 * runs the navigator's defaultAction only while the menu binding is enabled, and returns Unit
 * either way.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

public final class MenuAccountAction extends Lambda implements Function0 {
    public final MenuNavigator navigator;

    public MenuAccountAction(MenuNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.navigator.logRepository.debug("Menu account", "menu");
        if (((BottomMenuComponent) this.navigator.getBinding()).isEnabled()) {
            this.navigator.defaultAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
