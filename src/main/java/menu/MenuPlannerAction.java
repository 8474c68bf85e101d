/*
 * Handles the planner entry of the bottom menu: invoke logs the tap and, only while the menu
 * binding is enabled, passes the navigator's current Activity to plannerAction.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

public final class MenuPlannerAction extends Lambda implements Function0 {
    public final MenuNavigator navigator;

    public MenuPlannerAction(MenuNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.navigator.logRepository.debug("Menu planner", "menu");
        if (((BottomMenuComponent) this.navigator.getBinding()).isEnabled()) {
            Function1 action = this.navigator.plannerAction;
            Activity activity = this.navigator.getContext();
            // plannerAction is invoked without a null check, so the navigator must set it before
            // an enabled menu can be tapped.
            action.invoke(activity);
        }
        return Unit.INSTANCE;
    }
}
