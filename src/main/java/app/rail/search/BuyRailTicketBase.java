/*
 * Activity base that registers a BuyRailTicketCallback in its constructor; the injected flag lets
 * inject() pass this, cast to BuyRailTicketActivity, to the generated component only on the first
 * call.
 */
package app.rail.search;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;

public abstract class BuyRailTicketBase extends MainActivity2 {
    public boolean injected = false;

    public BuyRailTicketBase() {
        addOnContextAvailableListener(new BuyRailTicketCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BuyRailTicketNavigator) generatedComponent()).
                            inject((BuyRailTicketActivity)this);
        }
    }
}
