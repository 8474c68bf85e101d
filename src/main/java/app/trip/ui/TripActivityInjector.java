package app.trip.ui;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;

/**
 * Injects the dependencies of the trip activity.
 */
public interface TripActivityInjector {

    /**
     * Must be called with the activity being injected.
     */
    void inject(TripActivity activity);

}
