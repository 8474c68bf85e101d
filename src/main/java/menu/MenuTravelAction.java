/*
 * Handles the travel entry of the bottom menu: invoke logs the tap and, only while the menu
 * binding is enabled, hands the navigator's current Activity to travelAction.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

public final class MenuTravelAction extends Lambda implements Function0 {
    public final MenuNavigator navigator;

    public MenuTravelAction(MenuNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.navigator.logRepository.debug("Menu travel", "menu");
        if (((BottomMenuComponent) this.navigator.getBinding()).isEnabled()) {
            Function1 action = this.navigator.travelAction;
            Activity activity = this.navigator.getContext();
            // travelAction has no null check here, so the navigator must set it before an enabled
            // menu can be tapped.
            action.invoke(activity);
        }
        return Unit.INSTANCE;
    }
}
