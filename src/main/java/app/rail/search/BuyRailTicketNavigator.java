/*
 * Component interface that receives a BuyRailTicketActivity to inject into.
 */
package app.rail.search;

import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;

public interface BuyRailTicketNavigator {
    void inject(BuyRailTicketActivity activity);
}
