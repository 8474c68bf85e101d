package app.migration.carrier;

import app.ui.core.CoreActivity;

import pl.fenteto.innompa.module.core.ui.carrier.CarrierActivity;

public abstract class CarrierBaseActivity extends CoreActivity {
    public boolean flowStarted = false;

    public CarrierBaseActivity() {
        A(new CarrierCallback(this));
    }

    @Override
    public final void shouldCheckSession() {
        // The carrier screen opens at most once per instance. The flag is set before navigating,
        // which blocks re-entry.
        if (!this.flowStarted) {
            this.flowStarted = true;
            ((CarrierNavigator) e()).openCarrier((CarrierActivity) this);
        }
    }
}
