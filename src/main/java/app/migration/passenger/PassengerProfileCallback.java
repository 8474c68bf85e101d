/*
 * Bridges the androidx context-available event to inject() on the PassengerProfileBaseActivity
 * that registered it; the Context is not used.
 */
package app.migration.passenger;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PassengerProfileCallback implements OnContextAvailableListener {
    /**
     * Set once in the constructor.
     */
    public final PassengerProfileBaseActivity owner;

    public PassengerProfileCallback(PassengerProfileBaseActivity passengerProfileBaseActivity) {
        this.owner = passengerProfileBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
