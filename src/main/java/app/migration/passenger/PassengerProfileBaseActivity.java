/*
 * Opens the passenger profile flow once per activity: PassengerProfileCallback runs inject() when
 * the context is ready, and the flowStarted flag stops later calls from reaching the
 * PassengerProfileNavigator from generatedComponent().
 */
package app.migration.passenger;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.passenger_profile.PassengerProfileActivity;

public abstract class PassengerProfileBaseActivity extends MainActivity2 {
    public boolean flowStarted = false;

    public PassengerProfileBaseActivity() {
        addOnContextAvailableListener(new PassengerProfileCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.flowStarted) {
            this.flowStarted = true;
            ((PassengerProfileNavigator) generatedComponent()).openPassengerProfile((PassengerProfileActivity) this);
        }
    }
}
