package app.trip.ui;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;

/**
 * Runs when the success sheet hides. It navigates from the activity and then finishes it.
 */
public final class FinishTripAction extends bd.m_2 implements ad.a_2 {
    public final TripActivity activity;

    public FinishTripAction(TripActivity activity) {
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
