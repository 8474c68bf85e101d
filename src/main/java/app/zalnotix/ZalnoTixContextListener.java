/*
 * Runs dependency injection for a BaseZalnoTixActivity as soon as the activity's context becomes
 * available; the activity registers this listener in its own constructor, and inject's flag makes
 * repeated calls no-ops.
 */
package app.zalnotix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ZalnoTixContextListener implements OnContextAvailableListener {
    public final BaseZalnoTixActivity activity;

    public ZalnoTixContextListener(BaseZalnoTixActivity ticketMessageActivity) {
        this.activity = ticketMessageActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
