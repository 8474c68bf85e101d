/*
 * Called by PassengerProfileBaseActivity.inject() with the activity itself, after
 * generatedComponent() is cast to this type.
 */
package app.migration.passenger;

import pl.fenteto.innompa.module.core.ui.passenger_profile.PassengerProfileActivity;

public interface PassengerProfileNavigator {
    void openPassengerProfile(PassengerProfileActivity passengerProfileActivity);
}
