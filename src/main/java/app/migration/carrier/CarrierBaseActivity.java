/*
 * Opens the carrier flow once per activity: CarrierCallback calls inject() when the context is
 * available, and inject() passes this activity, cast to CarrierActivity, to the CarrierNavigator
 * from generatedComponent().
 */
package app.migration.carrier;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity;

public abstract class CarrierBaseActivity extends MainActivity2 {
    public boolean flowStarted = false;

    public CarrierBaseActivity() {
        addOnContextAvailableListener(new CarrierCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.flowStarted) {
            this.flowStarted = true;
            ((CarrierNavigator) generatedComponent()).openCarrier((CarrierActivity) this);
        }
    }
}
