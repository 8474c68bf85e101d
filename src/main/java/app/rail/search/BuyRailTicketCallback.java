/*
 * Keeps the BuyRailTicketBase it was built with and calls its inject() on each context-available
 * event; the context is not read, and inject's own flag stops repeats.
 */
package app.rail.search;

import androidx.activity.contextaware.OnContextAvailableListener;

// Runs the injection once the activity's context is available.
public final class BuyRailTicketCallback implements OnContextAvailableListener {
    public final BuyRailTicketBase activity;

    public BuyRailTicketCallback(BuyRailTicketBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.inject();
    }
}
