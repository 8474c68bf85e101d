package app.trip.ui;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;

/**
 * Runs when the failure sheet hides. It does the same as the success action, so a failed trip also
 * closes the activity.
 */
public final class FinishTripOnFailure extends bd.m_2 implements ad.a_2 {
    public final TripActivity activity;

    public FinishTripOnFailure(TripActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object j() {
        activity.getViewModel().navigator.navigate(activity);
        activity.finish();
        return pc.j_2.a;
    }
}
