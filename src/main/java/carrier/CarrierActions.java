/*
 * Callbacks that receive a chosen Carrier and an add request.
 */
package carrier;

import app.claim.model.Carrier;

public interface CarrierActions {

    void onCarrierSelected(Carrier item);

    void onAddClick();
}
