/*
 * Handles the ticket entry of the bottom menu: while the menu binding is enabled it either runs
 * the navigator's firstLaunchAction with false or shows a short toast saying access is for
 * personalized users. The toast appears only for a logged-in user whose menu cannot be opened and
 * who is either not personalized or not allowed the "skup" carrier.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.Toast;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

public final class MenuTicketAction extends Lambda implements Function0 {
    public final MenuNavigator navigator;

    public MenuTicketAction(MenuNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Function1 action;
        this.navigator.logRepository.debug("Menu ticket", "menu");
        if (((BottomMenuComponent) this.navigator.getBinding()).isEnabled()) {
            if (this.navigator.userManager.isLoggedIn()) {
                // A logged-in user goes straight to firstLaunchAction when canOpenMenu(true)
                // allows it; otherwise personalization and the carrier check decide.
                if (!this.navigator.canOpenMenu(true)) {
                    if (!this.navigator.userManager.isPersonalized() || !this.navigator.isCarrierAllowed("skup")) {
                        Context context = this.navigator.getContext();
                        Toast.makeText((Context) context, (CharSequence) context.getString(R.string.bottom_menu_msg_access_for_personalized), 0).show();
                    } else {
                        Function1 launchAction = this.navigator.firstLaunchAction;
                        // A null firstLaunchAction turns every permitted path into a no-op apart
                        // from the log line.
                        if (launchAction != null) {
                            launchAction.invoke(false);
                        }
                    }
                } else {
                    action = this.navigator.firstLaunchAction;
                    if (action != null) {
                        action.invoke(false);
                    }
                }
            } else {
                action = this.navigator.firstLaunchAction;
                if (action != null) {
                    action.invoke(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
