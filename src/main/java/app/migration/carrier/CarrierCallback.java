/*
 * Calls inject() on the owning CarrierBaseActivity when androidx reports the context available;
 * the Context itself is ignored.
 */
package app.migration.carrier;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class CarrierCallback implements OnContextAvailableListener {
    /**
     * Activity whose constructor registered this listener.
     */
    public final CarrierBaseActivity owner;

    public CarrierCallback(CarrierBaseActivity carrierBaseActivity) {
        this.owner = carrierBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
