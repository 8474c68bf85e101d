package app.migration.passenger;

import app.ui.core.CoreActivity;

import pl.fenteto.innompa.module.core.ui.passenger_profile.PassengerProfileActivity;

public abstract class PassengerProfileBaseActivity extends CoreActivity {
    public boolean flowStarted = false;

    public PassengerProfileBaseActivity() {
        A(new PassengerProfileCallback(this));
    }

    @Override
    public final void shouldCheckSession() {
        // The passenger profile opens at most once per instance. The flag is set before
        // navigating, and "this" must be a PassengerProfileActivity for the cast.
        if (!this.flowStarted) {
            this.flowStarted = true;
            ((PassengerProfileNavigator) e()).openPassengerProfile((PassengerProfileActivity) this);
        }
    }
}
