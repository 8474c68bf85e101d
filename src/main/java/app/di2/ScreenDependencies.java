package app.di2;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.instance.UserManager;
import app.solbenex.TicketHandlerRepository;
import menu.MenuNavigator;

/**
 * What the navigation actions of the bottom menu need (MainApplication sets them on menuNavigator
 * in onCreate): the menu itself, whose context is the screen the menu was last set up on, the
 * user's session and the ticket state.
 */
@Singleton
public final class ScreenDependencies {
    public final MenuNavigator menuNavigator;
    public final UserManager userManager;
    public final TicketHandlerRepository ticketHandlerRepository;

    @Inject
    public ScreenDependencies(MenuNavigator menuNavigator, UserManager userManager, TicketHandlerRepository ticketHandlerRepository) {
        this.menuNavigator = menuNavigator;
        this.userManager = userManager;
        this.ticketHandlerRepository = ticketHandlerRepository;
    }
}
