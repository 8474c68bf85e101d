/*
 * Target of CarrierBaseActivity.inject(), which calls openCarrier with the activity itself.
 */
package app.migration.carrier;

import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity;

public interface CarrierNavigator {
    void openCarrier(CarrierActivity carrierActivity);
}
