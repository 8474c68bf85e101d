package app.rail.search;

import c.b_2;

// Runs the injection once the activity's context is available.
public final class BuyRailTicketCallback implements b_2 {
    /**
     * Held so a() can call back into this activity's one-time injection.
     */
    public final BuyRailTicketBase activity;

    public BuyRailTicketCallback(BuyRailTicketBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
